/*
 * Builds the popup's ViewModel from a feature state. The third element of waitingCodeFor chooses
 * between the phone entry screen and the code entry screen, and the error becomes the alert text.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import android.content.Context
import com.example.feature_phone_number_confirm_popup.R
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature

class ViewModelTransformer(context: Context) :
    Function1<PhoneNumberConfirmFeature.State, ViewModel> {

    private val resources = context.resources

    override fun invoke(state: PhoneNumberConfirmFeature.State): ViewModel {

        return ViewModel(
            screen = when {
                // The phone form shows info text that depends on gender, and it enables the send
                // button only for a validated number.
                !state.waitingCodeFor.third -> ViewModel.Screens.EnterPhoneNumber(
                    info = when (state.myGender) {
                        Gender.Female -> resources.getString(R.string.d)
                        Gender.Male -> resources.getString(R.string.e)
                    },
                    sendCodeButtonActive = state.phoneNumberIsValidate,
                    isLoading = state.sendingCode
                )

                // Country code and number come from the first two elements of waitingCodeFor. Null
                // code cells show as empty strings, and loading covers both checking and
                // resending.
                state.waitingCodeFor.third -> ViewModel.Screens.EnterConfirmCode(
                    countryCode = state.waitingCodeFor.first,
                    phoneNumber = state.waitingCodeFor.second,
                    confirmCode = state.confirmCode.map { it?.toString() ?: "" },
                    allowRetrySendTime = state.allowRetrySendTime,
                    isLoading = state.checkingCode || state.sendingCode
                )
                else -> ViewModel.Screens.Initial
            },
            alertDialogMessage = when (val error = state.error) {
                // Network and Service errors use fixed strings, User errors show their own
                // message, and no error means no dialog.
                PhoneNumberConfirmFeature.State.Error.Network -> resources.getString(R.string.f)
                PhoneNumberConfirmFeature.State.Error.Service -> resources.getString(R.string.g)
                is PhoneNumberConfirmFeature.State.Error.User -> error.message
                null -> null
            }
        )
    }
}
