/*
 * Requests focus through the given FocusRequester from a coroutine and leaves the scope argument
 * unused.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Moves focus to the text field. */
internal class EditPropertyTextFocusJob(
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.requester.requestFocus()
    }
}
