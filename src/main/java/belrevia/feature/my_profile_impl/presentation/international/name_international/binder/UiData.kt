/*
 * Immutable screen state for the name editor. The defaults describe a loading screen with an empty
 * name and the save button disabled.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.binder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import belrevia.feature.my_profile_impl.R

class UiData(
    val status: Status = Status.Loading,
    @StringRes
    val titleResId: Int = R.string.s,
    @DrawableRes
    val iconResId: Int = R.mipmap.k,
    val name: String = "",
    val saveButtonEnabled: Boolean = false,
    val isLoading: Boolean = false
) {

    sealed class Status {
        data object Success : Status()
        data object Loading : Status()

        /**
         * Only Error carries data, and its message may be null.
         */
        data class Error(
            val message: String?
        ) : Status()
    }
}
