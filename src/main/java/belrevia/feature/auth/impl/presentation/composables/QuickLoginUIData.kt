/*
 * Immutable state for the quick login composable: the contact's avatar data, first name and a
 * loading flag.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.runtime.Stable

import belrevia.core.utils.presentation.common.ContactAvatarData

@Stable
data class QuickLoginUIData(
    val contactAvatarData: ContactAvatarData,
    val firstName: String,
    val isLoading:Boolean,
)
