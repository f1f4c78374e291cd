/*
 * Holds the title and message for a non-success state, which is either empty or an error.
 */
package belrevia.core.utils.presentation.common

class NotSuccessPlaceholderData(
    val type: Type,
    val title: String,
    val message: String,
) {

    sealed class Type {

        data class Empty(val resId: Int) : Type()

        object Error : Type()
    }
}
