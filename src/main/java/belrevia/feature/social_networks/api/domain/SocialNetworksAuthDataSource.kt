/*
 * Contract for signing in through each supported social network, one Single per network.
 */
package belrevia.feature.social_networks.api.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData

import io.reactivex.Single

interface SocialNetworksAuthDataSource {

    fun authByFacebook(): Single<SocialNetworkData>

    /**
     * Telegram yields its own TelegramAuthData rather than SocialNetworkData.
     */
    fun authByTelegram(): Single<TelegramAuthData>

    fun authByVkontakte(): Single<SocialNetworkData>

    /**
     * TikTok and Google results come inside an EntityWrapper, unlike the others.
     */
    fun authByTiktok(): Single<EntityWrapper<SocialNetworkData>>

    fun authByOdnoklassniki(): Single<SocialNetworkData>

    fun authByGoogle(): Single<EntityWrapper<SocialNetworkData>>

    /**
     * Profile from a sign-in. Id and first name are required, while email, gender, birthday and
     * avatar URL may be null.
     */
    data class SocialNetworkData(
        val id: String,
        val firstName: String,
        val email: String?,
        val socialNetworks: SocialNetworks,
        val gender: Gender?,
        val dateOfBirthday: Long?,
        val avatarUrl: String?
    )
}
