/*
 * Returns a new MutableState<Boolean> set to false on every call, so each caller gets its own
 * flag.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial full-height flag state. */
internal object FullHeightStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(
            false,
        )
    }
}
