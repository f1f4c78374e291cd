/*
 * Describes what the in-app review screen shows: nothing, a rating step with gendered texts and
 * button states, or a review step with the typed message and loading state.
 */
package belrevia.feature.inapp_review.impl.presentation

import androidx.annotation.StringRes

/**
 * Equality is by identity, because this is a plain class.
 */
class UiData(
    val type: Type = Type.Hidden,
) {
    sealed class Type {
        data object Hidden: Type()

        data class Rating(
            @StringRes val titleResId: Int,
            @StringRes val messageResId: Int,
            val rating: Int,
            val confirmButtonEnabled: Boolean,
            val skipButtonVisible: Boolean,
        ): Type()

        data class Review(
            val message: String,
            val sendButtonEnabled: Boolean,
            val isLoading: Boolean,
        ): Type()
    }
}
