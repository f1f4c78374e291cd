package belrevia.feature.quarantine.impl.presentation

/**
 * The defaults give the Initial screen with no dialog. alertDialogMessage is set apart from the
 * screen.
 */
internal data class ViewModel(
    val screen: Screens = Screens.Initial,
    val alertDialogMessage: String? = null,
) {

    internal sealed class Screens {
        internal data object Initial : Screens()

        /**
         * The phone text is passed through from state unchanged.
         */
        internal data class EnterPhoneNumber(
            val info: String,
            val formattedPhoneNumberText: String,
            val sendCodeButtonActive: Boolean,
            val isLoading: Boolean,
        ) : Screens()

        internal data class EnterConfirmCode(
            val countryCode: String,
            val phoneNumber: String,
            val confirmCode: List<String?>,
            val allowRetrySendTime: Long,
            val isLoading: Boolean,
        ) : Screens()
    }
}
