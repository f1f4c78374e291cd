/*
 * Maps feature state to the screen's ViewModel: the third flag of waitingCodeFor picks the phone
 * or code screen, and errors become alert text, with fixed strings read from the context's
 * resources.
 */
package belrevia.feature.quarantine.impl.presentation

import android.content.Context

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.State
import belrevia.feature.quarantine.R

class ViewModelTransformer(
    context: Context,
) : Function1<State, ViewModel> {
    private val resources = context.resources

    override operator fun invoke(state: State): ViewModel = with(state) {
        val screen = when {
            // While the flag is false, the phone entry screen shows; the info text depends on
            // gender, and the button is enabled only when the number is validated.
            !state.waitingCodeFor.third -> ViewModel.Screens.EnterPhoneNumber(
                info = when (state.myGender) {
                    Gender.Female -> resources.getString(R.string.c)
                    Gender.Male -> resources.getString(R.string.d)
                },
                formattedPhoneNumberText = state.phoneNumber,
                sendCodeButtonActive = state.phoneNumberIsValidate,
                isLoading = state.sendingCode,
            )

            // Once a code is awaited, first and second of waitingCodeFor give the country code and
            // number; loading shows while checking or resending.
            state.waitingCodeFor.third -> ViewModel.Screens.EnterConfirmCode(
                countryCode = state.waitingCodeFor.first,
                phoneNumber = state.waitingCodeFor.second,
                confirmCode = state.confirmCode.map { it?.toString() },
                allowRetrySendTime = state.allowRetrySendTime,
                isLoading = state.checkingCode || state.sendingCode,
            )

            else -> ViewModel.Screens.Initial
        }

        // User errors show their own message, network and service errors use fixed resource
        // strings, and null hides the dialog.
        val alertDialogMessage = when (val errorLocal = state.error) {
            null -> null
            PhoneNumberConfirmFeature.State.Error.Network -> resources.getString(R.string.f)
            PhoneNumberConfirmFeature.State.Error.Service -> resources.getString(R.string.g)
            is PhoneNumberConfirmFeature.State.Error.User -> errorLocal.message
        }

        ViewModel(screen, alertDialogMessage)
    }
}
