/*
 * Stores each received string in searchTextState, replacing the previous search text.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

private class EditPropertySelectValueListener(
    private val searchTextState: MutableState<String?>
) : (String) -> Unit {

    override fun invoke(value: String) {
        searchTextState.value = value
    }
}
