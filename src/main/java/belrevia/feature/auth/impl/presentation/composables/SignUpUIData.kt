/*
 * Describes the immutable state of a multi-step sign-up flow. An outer record holds screen-wide
 * loading and next-button flags, and the current step is one of four sealed variants, each with
 * its own fields. Every property is a val, so any change means building a new instance, usually
 * with copy, which can then be compared by equality.
 */
package belrevia.feature.auth.impl.presentation.composables

/**
 * isLoading and the next-button flags cover the whole screen and are separate from the isLoading
 * flags that some steps carry.
 */
data class SignUpUIData(
    val step: Step,
    val isLoading: Boolean,
    val nextButtonVisible: Boolean,
    val nextButtonEnabled: Boolean,
) {
    sealed class Step {
        data class ConfirmByPhone(
            val countryCode: String = "",
            val phoneNumber: String = "",
            val confirmCode: List<String> = emptyList(),
            val retrySendTime: Long = 0L,
            val isLoading: Boolean = false,
        ) : Step()

        data class ConfirmByEmail(
            val email: String,
            val confirmCode: List<String>
        ) : Step()

        data class ConfirmVariant(
            val tab: Tab = Tab.Phone,
            val availableTabs: Set<*> = emptySet<Any>(),
            val email: String = "",
            val countryCode: String = "",
            val phoneNumber: String = "",
            val isLoading: Boolean = false
        ) : Step() {
            sealed class Tab {
                data object Email : Tab()
                data object Phone : Tab()
            }
        }

        /**
         * Each input pairs with its own error flag; a non-null dialog field carries the data for
         * that dialog, and null means none is held.
         */
        data class General(
            val firstName: String = "",
            val firstNameError: Boolean = false,
            val lookTitle: String = "",
            val lookError: Boolean = false,
            val dateOfBirthday: String = "",
            val dateOfBirthdayError: Boolean = false,
            val password: String = "",
            val passwordError: Boolean = false,
            val nextStepButtonEnabled: Boolean = false,
            val genderVariantsDialogUIData: GenderVariantsDialogUIData? = null,
            val birthdayDialogUIData: BirthdayDialogUIData? = null,
        ) : Step() {
            data class GenderVariantsDialogUIData(
                val variants: List<*>
            )

            data class BirthdayDialogUIData(
                val minValue: Long,
                val maxValue: Long,
                val value: Long
            )
        }
    }
}
