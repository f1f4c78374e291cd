/*
 * Converts one network gift into a Gift, replacing every missing value with an empty string, 0 or
 * false, so no field of the result is null. A gift with no user still maps, giving a UserInfo with
 * id 0 and empty texts.
 */
package com.bratevan.net.models.mappers.main.gifts

import com.bratevan.net.models.entities.main.gifts.Gift
import com.bratevan.net.models.network.main.gifts.GiftsNetwork
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

/**
 * Gender 2 is female, anything else male. A member without a role is an ordinary member.
 */
class GiftMapper : (GiftsNetwork.GiftNetwork) -> Gift {
    override fun invoke(network: GiftsNetwork.GiftNetwork): Gift {
        val user = network.user
        // A missing photo list becomes empty. Each photo uses its 500x500 thumb, falls back to the
        // full photo, and is dropped when both are null, so urls can be shorter than photos.
        val photos = user?.photos.orEmpty()
        // Each flag is true only when the server sends exactly 1; 0, any other number or a missing
        // user gives false.
        return Gift(
            iconUrl = network.giftIcon ?: "",
            message = network.giftTitle ?: "",
            date = network.giftDate ?: "",
            userInfo = Gift.UserInfo(
                userId = user?.memberId ?: 0,
                username = user?.username ?: "",
                name = user?.name ?: "",
                age = user?.age ?: 0,
                gender = if (user?.gender?.id == 2) Gender.Female else Gender.Male,
                city = user?.location?.city ?: "",
                mainPhotoUrl = user?.mainPhoto?.photo ?: "",
                thumbPhotoUrl = user?.mainPhoto?.thumb250x250 ?: "",
                urls = photos.mapNotNull { it.thumb500x500 ?: it.photo },
                role = if (user?.role == "support") Role.Support else Role.User,
                isMember = user?.bold == 1,
                isOnline = user?.online == 1,
                isFavorite = user?.favoriteStatus == 1,
                isVerified = user?.profileVerified == 1
            )
        )
    }
}
