/*
 * Declares a navigation contract: callers request screens, popups or exit through it, and an
 * implementation decides how each is shown.
 */
package belrevia.core.routing.api.domain

import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

interface GlobalRouting{
    fun openSpeakLanguages()
    fun openAgreedLanguages()
    fun openNameInternational()
    fun exit()
    fun openProfile(initialData: ProfileInitialData)
    fun openSympathies()
    fun openChat(initialData: ChatInitialData)
    fun openPolls()
    fun openUserCard(userId: Int, name: String, age: Int, location: String, thumbUrl: String, gender: Gender)
    fun showPhoneNumberConfirm()
    /**
     * popupId is nullable, so a popup can be shown with only a message.
     */
    fun showPopup(popupId: Long?, message: String)
}
