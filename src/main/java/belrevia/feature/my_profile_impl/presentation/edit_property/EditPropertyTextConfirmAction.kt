/*
 * Hands the current value of textState to onValue, then calls onDismiss.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

/** Passes the entered text on and closes the sheet. */
internal class EditPropertyTextConfirmAction(
    private val onValue: Function1<String, Unit>,
    private val onDismiss: () -> Unit,
    private val textState: MutableState<String>,
) : Function0<Unit> {

    override fun invoke() {
        onValue.invoke(EditPropertyTextGetTextValue(textState))
        // This runs after onValue, so an exception thrown there skips the dismiss.
        onDismiss.invoke()
    }
}
