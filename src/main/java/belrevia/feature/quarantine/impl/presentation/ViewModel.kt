/*
 * Immutable render state for the screen, built from feature state by ViewModelTransformer: which
 * of three screens to show, plus an optional alert message.
 */
package belrevia.feature.quarantine.impl.presentation

data class ViewModel(
    val screen: Screens = Screens.Initial,
    val alertDialogMessage: String? = null,
) {

    sealed class Screens {
        data object Initial : Screens()

        data class EnterPhoneNumber(
            val info: String,
            val formattedPhoneNumberText: String,
            val sendCodeButtonActive: Boolean,
            val isLoading: Boolean,
        ) : Screens()

        /**
         * Its confirmCode entries are one-character strings or null, converted from the feature's
         * characters.
         */
        data class EnterConfirmCode(
            val countryCode: String,
            val phoneNumber: String,
            val confirmCode: List<String?>,
            val allowRetrySendTime: Long,
            val isLoading: Boolean,
        ) : Screens()
    }
}
