/*
 * Holds what the popup renders: message text, an icon resource id and the content step. The
 * defaults apply until the first store state arrives.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.binder

import belrevia.feature.my_profile_impl.R

class UiData(
    val popupMessage: String = "",
    val iconResId: Int = R.mipmap.i,
    val content: Content = Content.SpeakLanguages,
) {
    sealed class Content {
        data object InternationalName : Content()
        data object SpeakLanguages : Content()
        data object AgreedLanguages : Content()
        data object Skip : Content()
    }
}
