/*
 * User actions the screen reports to the binder: name edits, save taps and refresh requests.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.binder

internal sealed class Event {
    data class OnChangeNameText(val name: String) : Event()
    data object ClickSaveButton : Event()
    data object Refresh : Event()
}
