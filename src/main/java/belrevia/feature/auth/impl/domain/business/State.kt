/*
 * Holds the immutable state of an authentication flow as one data class with nested types for each
 * screen's data. Screen chooses the active main screen, SecondaryScreen carries either nothing or
 * a typed error, and each screen data class keeps its own field values, picker toggles and allow
 * flags. All properties are vals, so a new state is a copy with changed fields, and equality
 * compares values.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource

/**
 * A default State is not logged in, not loading, shows Main with hidden hosts and has no secondary
 * screen or known verify methods.
 */
data class State(
    val isLogin: Boolean = false,
    val isLoading: Boolean = false,
    val appDefaultScreen: MyProfile.AppDefaultScreen = MyProfile.AppDefaultScreen.Search,
    val screen: Screen = Screen.Main(),
    val secondaryScreen: SecondaryScreen = SecondaryScreen.None,
    val quickLoginData: QuickLoginData = QuickLoginData(),
    val mainScreenData: MainScreenData = MainScreenData(),
    val signInScreenData: SignInScreenData = SignInScreenData(),
    val recoveryPasswordScreenData: RecoveryPasswordScreenData = RecoveryPasswordScreenData(),
    val signUpScreenData: SignUpScreenData = SignUpScreenData(),
    val quickLoginScreenData: QuickLoginScreenData = QuickLoginScreenData(),
    val memberIsOffResolve: String? = null,
    val alreadyExistsAuthType: AuthVerifyMethod? = null,
    val availableVerifyMethods: List<AuthVerifyMethod> = listOf(),
) {
    sealed class Screen {
        /**
         * The pair joins a visibility flag with the host list; the default hides an empty list.
         */
        data class Main(
            val showAvailableHosts: Pair<Boolean, List<String>> = false to listOf()
        ) : Screen()

        data object SignIn : Screen()
        data object RecoveryPassword : Screen()
        data object SignUp : Screen()
        data object QuickLogin : Screen()
        data object TelegramLogin : Screen()
    }

    /**
     * None means no secondary screen; Error tells a Network failure from a Service failure through
     * its nested Type.
     */
    sealed class SecondaryScreen {
        data object None : SecondaryScreen()

        data class Error(val type: Type) : SecondaryScreen() {
            sealed class Type {
                data object Network : Type()
                data object Service : Type()
            }
        }
    }

    /**
     * With no data, userId is 0 and firstName is empty.
     */
    data class QuickLoginData(
        val userId: Int = 0,
        val firstName: String = "",
        val gender: Gender = Gender.Male,
        val avatarUrl: String? = null,
    )

    /**
     * productionMode defaults to true, and socialNetworkData stays null until something assigns
     * it.
     */
    data class MainScreenData(
        val productionMode: Boolean = true,
        val availableTagline: Boolean = false,
        val availableSocialNetworks: List<SocialNetworks> = listOf(),
        val loginWithSocialNetwork: Boolean = false,
        val socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData? = null,
    )

    /**
     * Sign-in starts on Email, while recovery and sign-up start on Sms.
     */
    data class SignInScreenData(
        val authVerifyMethod: AuthVerifyMethod = AuthVerifyMethod.Email,
        val countryCode: String = "",
        val phoneCountryCode: String = "",
        val phoneNumber: String = "",
        val email: String = "",
        val password: String = "",
        val passwordVisible: Boolean = false,
        val countryCodeSelection: Boolean = false,
        val allowSignIn: Boolean = false,
    )

    /**
     * The verify code is a list of nullable chars, so a slot with no digit yet can be held as
     * null; by default the expected length is 0 and the list is empty.
     */
    data class RecoveryPasswordScreenData(
        val authVerifyMethod: AuthVerifyMethod = AuthVerifyMethod.Sms,
        val countryCode: String = "",
        val phoneCountryCode: String = "",
        val phoneNumber: String = "",
        val email: String = "",
        val verifyCodeLength: Int = 0,
        val verifyCode: List<Char?> = listOf(),
        val sentSmsData: SentSmsData? = null,
        val sentEmailData: SentEmailData? = null,
        val allowRecovery: Boolean = false,
        val isDone: Boolean = false,
        val doneMessage: String = "",
    ) {
        // Keeps the country code, phone code and number together with allowRetrySendTime, a Long
        // whose unit the shown code does not fix.
        data class SentSmsData(
            val countryCode: String,
            val phoneCode: String,
            val phoneNumber: String,
            val allowRetrySendTime: Long
        )

        data class SentEmailData(
            val email: String,
        )
    }


    /**
     * dateOfBirthdayLimits defaults to two zeros, not nulls, though its type allows a missing
     * bound on either side.
     */
    data class SignUpScreenData(
        val step: Step = Step.Main,
        val currentVerifyMethod: AuthVerifyMethod = AuthVerifyMethod.Sms,
        val preRegisterData: PreRegisterData = PreRegisterData(),
        val firstName: TextFieldData = TextFieldData(),
        val gender: GenderFieldData = GenderFieldData(),
        val dateOfBirthday: DateFieldData = DateFieldData(),
        val password: TextFieldData = TextFieldData(),
        val email: TextFieldData = TextFieldData(),
        val phone: TextFieldData = TextFieldData(),
        val genderPairs: List<Pair<Gender, Gender>> = listOf(),
        // 1985-01-01T00:00:00Z in epoch milliseconds
        val dateOfBirthdayDefault: Long = 473385600000L,
        val dateOfBirthdayLimits: Pair<Long?, Long?> = Pair(0L, 0L),
        val emailVariants: Boolean = true,
        val countryCode: String = "",
        val phoneCountryCode: String = "",
        val countryCodeSelection: Boolean = false,
        val genderSelection: Boolean = false,
        val birthDateSelection: Boolean = false,
        val phoneCodeSelection: Boolean = false,
        val allowNextStep: Boolean = false,
    ) {

        /**
         * Starts with an empty registerHash, no code slots and a retrySendTime of 0.
         */
        data class PreRegisterData(
            val registerHash: String = "",
            val email: String = "",
            val phoneCode: String = "",
            val phoneNumber: String = "",
            val verifyCodeLength: Int = 0,
            val verifyCode: List<Char?> = listOf(),
            val retrySendTime: Long = 0L,
        )

        /**
         * Main is the first step; the other three name confirmation steps.
         */
        sealed class Step {
            data object Main : Step()
            data object ConfirmEmail : Step()
            data object ConfirmPhone : Step()
            data object ConfirmVariants : Step()
        }

        /**
         * Text, gender and date fields share one shape: a value plus an isError flag, differing
         * only in the type of the value.
         */
        data class TextFieldData(
            val value: String = "",
            val isError: Boolean = false
        )

        /**
         * The value is one of the pairs kind held in genderPairs, or null while no gender is
         * chosen.
         */
        data class GenderFieldData(
            val value: Pair<Gender, Gender>? = null,
            val isError: Boolean = false
        )

        /**
         * A null value means no date is set, separate from dateOfBirthdayDefault on the enclosing
         * class.
         */
        data class DateFieldData(
            val value: Long? = null,
            val isError: Boolean = false
        )
    }

    /**
     * myGender defaults to Female, while QuickLoginData.gender defaults to Male.
     */
    data class QuickLoginScreenData(
        val myGender: Gender = Gender.Female,
        val avatarUrl: String = ""
    )
}
