/*
 * Returns a new MutableState<String> holding "" on every call, so callers sharing one state must
 * keep the returned instance.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, empty search string state. */
internal object SearchStringStateFactory : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf(
            "",
        )
    }
}
