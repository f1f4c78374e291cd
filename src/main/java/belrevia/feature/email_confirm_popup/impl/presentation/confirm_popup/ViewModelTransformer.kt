/*
 * Maps a domain State into the ViewModel the fragment renders, resolving localized strings through
 * the Android Resources it is given; the class is itself a function, so it can be passed wherever
 * a (State) -> ViewModel mapper is expected.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import android.content.res.Resources
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.email_confirm_popup.R
import belrevia.feature.email_confirm_popup.impl.domain.State

class ViewModelTransformer(private val resources: Resources) : (State) -> ViewModel {

    override fun invoke(state: State): ViewModel {
        // emailError collapses to a Boolean, so any non-null State.emailError only flags the field
        // and its content is not passed on.
        return ViewModel(
            screen = when (state.step) {
                State.Step.EnterConfirmCode -> ViewModel.Screen.EnterVerifyCode
                State.Step.EnterEmail -> ViewModel.Screen.EnterEmail
            },
            enterEmailAdvice = resources.getString(
                when (state.gender) {
                    Gender.Female -> R.string.enter_email_advice_female
                    Gender.Male -> R.string.enter_email_advice_male
                }
            ),
            email = state.email,
            emailError = state.emailError != null,
            verifyCode = state.confirmCode,
            confirmEmailButtonEnable = state.sendCodeEnabled,
            isLoading = state.isLoading,
            alertDialogMessage = when (val error = state.error) {
                // Network and Service errors show fixed localized text, a User error shows its own
                // message as is, and no error yields null, so no alert text is set.
                State.Error.Network -> resources.getString(R.string.error_network)
                State.Error.Service -> resources.getString(R.string.error_service)
                is State.Error.User -> error.message
                null -> null
            }
        )
    }
}
