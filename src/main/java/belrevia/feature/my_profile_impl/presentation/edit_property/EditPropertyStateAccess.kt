package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

/** The text typed into a text property's field. */
internal fun EditPropertyTextGetTextValue(textState: MutableState<String>): String = textState.value

/** Writes the edited text into the field's state. */
internal fun EditPropertyTextSetText(textState: MutableState<String>, text: String) {
    textState.value = text
}

/** The search string of a select sheet. */
internal fun EditPropertySelectGetSearchTextValue(searchTextState: MutableState<String>): String = searchTextState.value

/** Whether a select sheet's flag (its one-time scroll or dismiss mark) is set. */
internal fun EditPropertySelectIsFlagSet(flagState: MutableState<Boolean>): Boolean = flagState.value

/** Writes a select sheet's search string. */
internal class EditPropertySelectValueSetter(
    private val searchTextState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        searchTextState.value = value
    }
}
