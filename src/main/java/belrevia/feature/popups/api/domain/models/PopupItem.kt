/*
 * Describes one popup to show: what kind it is, how a loss warning is presented, optional log and
 * design ids, and its extra content. The extra content is a var, so it can be attached after
 * construction.
 */
package belrevia.feature.popups.api.domain.models

import java.io.Serializable

class PopupItem(
    val logId: Long?,
    val designId: Int?,
    val popupType: PopupType,
    val lossWarningType: LossWarningType,
    var extra: PopupExtra?
) : Serializable {

    /**
     * This is a closed set of popup kinds, so a when over it can be exhaustive without an else
     * branch.
     */
    sealed class PopupType {

        data object PhoneVerified : PopupType()

        data object EmailVerified : PopupType()

        data class LanguagesMatch(
            val message: String
        ) : PopupType()

        data class Subscription(
            val userType: UserType
        ) : PopupType() {

            /**
             * Subscription popups are split by whether they target a new or an existing user.
             */
            sealed class UserType {

                data object ForNewUser : UserType()

                data object ForOldUser : UserType()

            }

        }

    }

    sealed class LossWarningType {

        data object None : LossWarningType()

        /**
         * Only the stylized variant carries data: an optional background image URL.
         */
        data class Stylized(
            val backgroundUrl: String?
        ) : LossWarningType()

        data object Native : LossWarningType()

    }

}
