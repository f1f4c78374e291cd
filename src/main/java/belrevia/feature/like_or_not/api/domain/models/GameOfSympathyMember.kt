/*
 * Holds one member's profile in domain form, as built by GameOfSympathyMemberMapper from network
 * data. Every field is read-only except photos, which can be replaced after construction.
 */
package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.profile.api.domain.models.Photo
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_api.domain.old.LookFor

class GameOfSympathyMember(

    val memberId: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val look: LookFor,
    val isProfileVerified: Boolean,
    val height: Int,
    val gayPartnerRole: String,
    val isOnline: Boolean,
    val isVerified: Boolean,
    var photos: List<Photo>,
    val distance: String,
    val distanceShort: String,
    val location: String,
    val receivedLikeStatus: ReceivedLikeStatus,

    val units: Units
) {

    /**
     * Only two states exist here, Like and NotVote. The mapper converts the network status to
     * these one to one.
     */
    sealed class ReceivedLikeStatus {
        object Like : ReceivedLikeStatus()
        object NotVote : ReceivedLikeStatus()
    }
}
