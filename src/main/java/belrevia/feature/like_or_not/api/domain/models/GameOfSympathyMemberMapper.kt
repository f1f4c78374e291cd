/*
 * Converts nullable network member records into domain members, replacing most missing values with
 * defaults: zero for numbers, empty text for strings, male for gender and a default LookFor for a
 * missing look block. The Units passed to the constructor are attached to every member produced.
 * mapList applies map to each record in order, and photos are converted through PhotoMapper.
 */
package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.network.api.like_or_not.models.game.GameOfSympathyMemberNetwork
import belrevia.core.profile.api.domain.models.Photo
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_api.domain.old.LookFor

/**
 * Маппер для объектов из сети в объекты нашего домена
 */
class GameOfSympathyMemberMapper(val units: Units) {
    /**
     * Builds one member field by field. For example, a record with null age, null name and no
     * photos yields age 0, an empty name and an empty photo list.
     */
    fun map(network: GameOfSympathyMemberNetwork): GameOfSympathyMember {

        val memberId = network.memberId ?: 0
        val username = network.username ?: ""
        val name = network.name ?: ""
        val age = network.age ?: 0
        // Id 1 means male; a missing gender falls back to male, a missing id to female
        val gender = network.gender?.let { if (it.id == 1) Gender.Male else Gender.Female } ?: Gender.Male
        val look = network.look?.let {
            LookFor(
                gender = it.gender?.let { lookGender -> if (lookGender.id == 1) Gender.Male else Gender.Female } ?: Gender.Male,
                ageFrom = it.ageFrom ?: 0,
                ageTo = it.ageTo ?: 0,
                country = it.country ?: "",
                region = it.region ?: "",
                city = it.city ?: "",
                regionName = it.regionName ?: "",
                regionTag = it.regionTag ?: "",
                geoId = it.geoId ?: 0,
                textExplain = it.textExplain ?: ""
            )
        } ?: LookFor()
        val isProfileVerified = network.isProfileVerified
        val height = network.height ?: 0
        val gayPartnerRole = network.sexRoleValue
        val isOnline = network.isOnline
        // isVerified takes the same network value as isProfileVerified, so the two fields always
        // agree.
        val isVerified = network.isProfileVerified
        // A new list is built even when the network photos are null or empty, so the member always
        // gets a non-null list, which may be empty.
        val photos = arrayListOf<Photo>()
        network.photos?.let { fromPhotos ->
            if (fromPhotos.isNotEmpty()) {
                val mappedPhotos = PhotoMapper.mapPhotos(fromPhotos)
                photos.addAll(mappedPhotos)
            }
        }
        val distance = network.distance ?: ""
        val distanceShort = network.distanceShort ?: ""
        // Only the region name of the network location is kept. A missing location or a missing
        // region name gives empty text.
        val location = network.location?.regionName ?: ""
        val receivedLikeStatus: GameOfSympathyMember.ReceivedLikeStatus =
            when (network.receivedLikeStatus) {
                GameOfSympathyMemberNetwork.ReceivedLikeStatus.Like -> GameOfSympathyMember.ReceivedLikeStatus.Like
                GameOfSympathyMemberNetwork.ReceivedLikeStatus.NotVote -> GameOfSympathyMember.ReceivedLikeStatus.NotVote
            }

        return GameOfSympathyMember(
            memberId = memberId,
            username = username,
            name = name,
            age = age,
            gender = gender,
            look = look,
            isProfileVerified = isProfileVerified,
            height = height,
            gayPartnerRole = gayPartnerRole,
            isOnline = isOnline,
            isVerified = isVerified,
            photos = photos,
            distance = distance,
            distanceShort = distanceShort,
            location = location,
            receivedLikeStatus = receivedLikeStatus,
            units = units
        )
    }

    /**
     * Returns null only for null input. An empty list yields an empty result, and otherwise the
     * result holds one member per record in input order.
     */
    fun mapList(from: List<GameOfSympathyMemberNetwork>?): List<GameOfSympathyMember>? {
        if (from == null) return null
        val result = arrayListOf<GameOfSympathyMember>()
        from.forEach { network ->
            result.add(map(network))
        }
        return result
    }
}
