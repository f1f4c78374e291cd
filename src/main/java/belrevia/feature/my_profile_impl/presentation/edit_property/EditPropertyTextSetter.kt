/*
 * Adapts EditPropertyTextSetText into a Function1 callback that writes each edited string into
 * textState.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

/** Stores the edited text in [textState]. */
internal class EditPropertyTextSetter(
    private val textState: MutableState<String>,
) : Function1<String, Unit> {

    override operator fun invoke(text: String) {
        EditPropertyTextSetText(textState, text)
    }
}
