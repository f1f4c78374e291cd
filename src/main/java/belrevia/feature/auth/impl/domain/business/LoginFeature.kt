/*
 * Runs login, sign-in, sign-up and password recovery as an MVICore BaseFeature over a single
 * State. Each wish is wrapped in Action.Execute and passed to ActorImpl, which works with
 * AuthRepository and emits Effects; the Init and global-news actions from BootstrapperImpl also go
 * to ActorImpl. ReducerImpl builds each new State by copying the old one. ChatPostProcessor
 * answers wish-caused field effects with a next-step check action, and NewsPublisherImpl maps
 * error, warning and exit effects to News. Every loading effect writes the one isLoading field,
 * and network and service errors share secondaryScreen, so one flow's loading or error shows on
 * all screens.
 */
package belrevia.feature.auth.impl.domain.business

import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.socialNetworkToKey
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.data.AuthRepository
import belrevia.feature.auth.impl.domain.business.State.MainScreenData
import belrevia.feature.auth.impl.domain.business.State.QuickLoginData
import belrevia.feature.auth.impl.domain.business.State.RecoveryPasswordScreenData
import belrevia.feature.auth.impl.domain.business.State.Screen
import belrevia.feature.auth.impl.domain.business.State.SecondaryScreen
import belrevia.feature.auth.impl.domain.business.State.SignInScreenData
import belrevia.feature.auth.impl.domain.business.State.SignUpScreenData
import belrevia.feature.auth.impl.domain.business.State.SignUpScreenData.PreRegisterData
import belrevia.feature.auth.impl.domain.business.State.SignUpScreenData.Step
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The repository is used twice: its globalNews stream feeds the bootstrapper and the whole
 * repository goes to ActorImpl. Wrapping every wish in Action.Execute lets the post-processor tell
 * wish-driven effects from those caused by internal actions such as Init or the next-step checks.
 */
class LoginFeature(repository: AuthRepository) :
    BaseFeature<LoginFeature.Wish, Action, LoginFeature.Effect, State, LoginFeature.News>(
        initialState = State(),
        bootstrapper = BootstrapperImpl(repository.globalNews),
        wishToAction = { Action.Execute(it) },
        actor = ActorImpl(repository),
        reducer = ReducerImpl(),
        postProcessor = ChatPostProcessor(),
        newsPublisher = NewsPublisherImpl()
    ) {

    // Intents sent into the feature; every case passes a fixed tag naming itself, held privately
    // by the sealed base.
    sealed class Wish(private val tag: String) {

        data object Back: Wish("Back")

        // region Recovery password
        data class RecoverySetLogin(val login: String): Wish("RecoverySetLogin")

        /**
         * Recovery keeps a country code and a phone country code next to the number; the reducer's
         * RecoverySetPhoneNumber branch writes all three into the recovery data in one copy.
         */
        data class RecoverySetPhone(
            val countryCode: String,
            val phoneCountryCode: String,
            val phoneNumber: String
        ): Wish("RecoverySetPhone")

        /**
         * Picks the AuthVerifyMethod for recovery; the RecoverySetType effect is one of three
         * recovery effects that are followed by RecoveryNextStepAllowCheck when a wish caused
         * them.
         */
        data class RecoveryTypeChange(val authVerifyMethod: AuthVerifyMethod): Wish("RecoveryTypeChange")

        /**
         * One entry per code cell, with null for an empty cell; RecoveryDoneRollout rebuilds such
         * a list from verifyCodeLength, so a length of 4 gives [null, null, null, null].
         */
        data class RecoverySetConfirmCode(
            val confirmCode: List<Char?>
        ): Wish("RecoverySetConfirmCode")

        data object Recovery: Wish("Recovery")
        data object RecoveryPassword: Wish("RecoveryPassword")
        data object RetrySendCode: Wish("RetrySendCode")
        // endregion

        // region Sign in
        data class SignInSetPhone(
            val countryCode: String,
            val countryPhoneCode: String,
            val phoneNumber: String
        ): Wish("SignInSetPhone")
        data class SignInSetPassword(val password: String): Wish("SignInSetPassword")
        data class SignInAuthTypeChange(val authVerifyMethod: AuthVerifyMethod): Wish("SignInAuthTypeChange")
        /**
         * Before this is sent, allowSignIn in signInScreenData is recomputed by
         * SignInNextStepAllowCheck after every wish-caused change of auth type, email, password or
         * phone.
         */
        data object SignIn: Wish("SignIn")
        data class SignInSetEmail(val email: String): Wish("SignInSetEmail")
        // endregion

        // region Sign up
        data object SignUp: Wish("SignUp")
        data object SignUpEmailVariants: Wish("SignUpEmailVariants")
        /**
         * Step changes come back as SignUpSwitchStep, and that effect is itself followed by
         * SignUpNextStepAllowCheck, so allowNextStep is worked out again for the new step.
         */
        data object SignUpNextStep: Wish("SignUpNextStep")
        data object SignUpRetrySendCode: Wish("SignUpRetrySendCode")
        data class SignUpShowGenders(val show: Boolean): Wish("SignUpShowGenders")
        data class SignUpShowBirthDateCalendar(val show: Boolean): Wish("SignUpShowBirthDateCalendar")
        data class SignUpChangeConfirmVariant(val authVerifyMethod: AuthVerifyMethod): Wish("SignUpChangeConfirmVariant")

        data class SignUpSetFirstName(val firstName: String): Wish("SignUpSetFirstName")
        data class SignUpSetPhone(val countryCode: String, val countryPhoneCode: String, val phoneNumber: String): Wish("SignUpSetPhone")
        data class SignUpSetEmail(val email: String): Wish("SignUpSetEmail")
        data class SignUpSetPassword(val password: String): Wish("SignUpSetPassword")
        /**
         * The state keeps the birth date as a nullable Long in dateOfBirthday, so it can also hold
         * no date; this wish always carries a value.
         */
        data class SignUpSetBirthDate(val value: Long): Wish("SignUpSetBirthDate")
        /**
         * Same cell-per-character format as RecoverySetConfirmCode; the reducer stores it inside
         * preRegisterData and does not run a next-step check for it.
         */
        data class SignUpSetVerifyCode(val confirmCode: List<Char?>): Wish("SignUpSetVerifyCode")
        data class SignUpSetGender(val index: Int): Wish("SignUpSetGender")
        // endregion

        // region Quick login
        data class LoginWithSocialNetwork(val socialNetwork: SocialNetworks): Wish("LoginWithSocialNetwork ${socialNetworkToKey(socialNetwork) ?: "null"}")
        data object LoginWithSocialNetworks: Wish("LoginWithSocialNetworks")
        data object Login: Wish("Login")
        data object QuickLogin: Wish("QuickLogin")
        data object LoginWithoutSocialNetworks: Wish("LoginWithoutSocialNetworks")
        data object ShowAvailableHosts: Wish("ShowAvailableHosts")
        data object HideAvailableHosts: Wish("HideAvailableHosts")
        data class SelectHost(val index: Int): Wish("SelectHost")
        /**
         * The resulting Effect.SwitchLoginMode carries the new isProduction flag, which the
         * reducer stores as mainScreenData.productionMode.
         */
        data object SwitchLoginMode: Wish("SwitchLoginMode")
        /**
         * This wish and DoNotResolveMemberIsOff answer the prompt whose text sits in
         * memberIsOffResolve; Effect.MemberIsOffResolve sets that field back to null.
         */
        data object ResolveMemberIsOff : Wish("ResolveMemberIsOff")
        data object DoNotResolveMemberIsOff : Wish("DoNotResolveMemberIsOff")
        /**
         * Effect.ClearError stops loading and sets secondaryScreen to SecondaryScreen.None,
         * dismissing a network or service error.
         */
        data object ClearError : Wish("ClearError")
        /**
         * This wish and DoNotResolveAlreadyExist answer alreadyExistsAuthType;
         * Effect.AlreadyExistsResolve clears it and resets the sign-up form.
         */
        data object ResolveAlreadyExist : Wish("ResolveAlreadyExist")
        data object DoNotResolveAlreadyExist : Wish("DoNotResolveAlreadyExist")
        // endregion

    }

    // Results emitted by ActorImpl; the tag is nullable, and RecoveryPasswordSuccess is the one
    // case that passes null.
    sealed class Effect(private val tag: String?) {

        data class ChangeActiveScreen(val screen: Screen): Effect("ChangeActiveScreen")

        /**
         * Stored as appDefaultScreen; neither the post-processor nor the news publisher reacts to
         * it.
         */
        data class ChangeAppDefaultScreen(val appDefaultScreen: MyProfile.AppDefaultScreen): Effect("ChangeAppDefaultScreen")

        // region Recovery password
        data class RecoveryLoading(val loading: Boolean): Effect("RecoveryLoading")

        /**
         * Empties the confirm code to verifyCodeLength nulls and sets isDone back to false,
         * keeping the sent SMS or e-mail data.
         */
        data object RecoveryDoneRollout: Effect("RecoveryDoneRollout")

        data class RecoveryNextStepAllowing(val allow: Boolean) : Effect("RecoveryNextStepAllowing")

        data class RecoverySetConfirmCode(val verifyCode: List<Char?>): Effect("RecoverySetConfirmCode")

        /**
         * The reducer writes this login into the email field of the recovery data, whatever kind
         * of login it is.
         */
        data class RecoverySetLogin(val login: String): Effect("RecoverySetLogin")

        data class RecoverySetPhoneNumber(
            val countryCode: String,
            val phoneCountryCode: String,
            val phoneNumber: String
        ): Effect("RecoverySetPhoneNumber")

        data class RecoverySetType(val authVerifyMethod: AuthVerifyMethod): Effect("RecoverySetType")

        /**
         * Sets sentSmsData, verifyCode and verifyCodeLength together, so the code list and its
         * length stay in step.
         */
        data class RecoverySmsSent(
            val sentSmsData: RecoveryPasswordScreenData.SentSmsData,
            val verifyCodeLength: Int,
            val verifyCode: List<Char?>
        ) : Effect("RecoverySmsSent")

        /**
         * The reducer wraps the address in a new SentEmailData and, as with RecoverySmsSent,
         * replaces the code list and its length at once.
         */
        data class RecoveryEmailCodeSent(
            val email: String,
            val verifyCodeLength: Int,
            val verifyCode: List<Char?>
        ) : Effect("RecoveryEmailCodeSent")

        /**
         * This effect and RecoveryWaitingEmailCode share one reducer branch that only sets isDone
         * to true.
         */
        data object RecoveryWaitingSmsCode : Effect("RecoveryWaitingSmsCode")

        data object RecoveryWaitingEmailCode : Effect("RecoveryWaitingEmailCode")

        /**
         * Replaces the recovery data with a default RecoveryPasswordScreenData, dropping codes,
         * sent data and the done message.
         */
        data object ClearRecoveryPasswordData : Effect("ClearRecoveryPasswordData")

        /**
         * Sets isDone to true and stores the message as doneMessage in the recovery data.
         */
        data class RecoveryPasswordSuccess(
            val message: String
        ) : Effect(null)
        // endregion

        // region Sign up
        data class SetSecondaryScreen(val screen: SecondaryScreen) : Effect("SetSecondaryScreen")

        /**
         * After a wish-caused step switch, the post-processor asks for SignUpNextStepAllowCheck so
         * allowNextStep matches the new step.
         */
        data class SignUpSwitchStep(val step: Step) : Effect("SignUpSwitchStep")

        data class SignUpNextStepAllowing(val allow: Boolean) : Effect("SignUpNextStepAllowing")

        /**
         * Writes the same isLoading field as RecoveryLoading, SignInLoading, QuickLoginLoading and
         * AuthBySocialNetworkLoading, so the last of them wins.
         */
        data class SignUpLoading(val loading: Boolean) : Effect("SignUpLoading")

        /**
         * The list goes to the top-level availableVerifyMethods while defaultMethod becomes
         * signUpScreenData.currentVerifyMethod.
         */
        data class SignUpInitVerifyMethods(
            val verifyMethods: List<AuthVerifyMethod>,
            val defaultMethod: AuthVerifyMethod
        ): Effect("SignUpInitVerifyMethods")

        /**
         * The error flag is put into the tag, so SignUpSetFirstName("Ann", true) is tagged
         * "SignUpSetFirstName error-true"; the reducer stores it as firstName.isError.
         */
        data class SignUpSetFirstName(val firstName: String, val error: Boolean = false): Effect("SignUpSetFirstName error-$error")

        data class SignUpSetPhoneNumber(
            val countryCode: String,
            val phoneCountryCode: String,
            val phoneNumber: String,
            val error: Boolean = false
        ): Effect("SignUpSetPhoneNumber error-$error")

        data class SignUpChangeConfirmVariant(val authVerifyMethod: AuthVerifyMethod): Effect("SignUpChangeConfirmVariant")

        data class SignUpSetEmail(val email: String, val error: Boolean = false): Effect("SignUpSetEmail error-$error")

        data class SignUpSelectGenderMode(val enabled: Boolean): Effect("SignUpSelectGenderMode")

        /**
         * A null pair leaves the gender field without a value; the flag lands in gender.isError.
         */
        data class SignUpChangeGender(val genderPair: Pair<Gender, Gender>?, val error: Boolean = false): Effect("SignUpChangeGender error-$error")

        data class SignUpSelectBirthDateMode(val enabled: Boolean): Effect("SignUpSelectBirthDateMode")

        /**
         * Nullable, unlike the Long in the SignUpSetBirthDate wish, so the field can be cleared.
         */
        data class SignUpChangeBirthDate(val value: Long?, val error: Boolean = false): Effect("SignUpChangeBirthDate error-$error")

        data class SignUpSetPassword(val password: String, val error: Boolean = false): Effect("SignUpSetPassword error-$error")

        /**
         * Sets isLogin like SignInSuccess; when a wish caused it, the post-processor follows up
         * with SendSignUpEvent.
         */
        data class SignUpSuccess(val avatarIsUploading: Boolean): Effect("SignUpSuccess")

        /**
         * Replaces only verifyCode inside preRegisterData, leaving the rest of the
         * pre-registration data as it is.
         */
        data class SignUpSetVerifyCode(val verifyCode: List<Char?>): Effect("SignUpSetVerifyCode")

        /**
         * Stored as alreadyExistsAuthType until AlreadyExistsResolve sets it back to null.
         */
        data class SignUpPreRegisterAlreadyExists(val authVerifyMethod: AuthVerifyMethod): Effect("SignUpPreRegisterAlreadyExists")

        /**
         * Replaces the whole preRegisterData, including its verify code.
         */
        data class SignUpPreRegisterSuccess(val preregisterData: PreRegisterData): Effect("SignUpPreRegisterSuccess")

        /**
         * Has no reducer branch, so the state is unchanged; it reaches the view only as
         * News.Warning.
         */
        data class SignUpPreRegisterValidateError(val message: String): Effect("SignUpPreRegisterValidateError")

        /**
         * Stops loading, switches screen to Screen.SignUp and is also published as
         * News.FillAllRequiredFieldsAlert.
         */
        data object SignUpHandleBySocialNetwork: Effect("SignUpHandleBySocialNetwork")

        /**
         * Resets sign-up to Step.Main with Sms verification and empty email and phone fields, and
         * clears alreadyExistsAuthType.
         */
        data object AlreadyExistsResolve: Effect("AlreadyExistsResolve")
        // endregion

        // region Sign in
        data object SignInSuccess : Effect("SignInSuccess")

        data class SignInNextStepAllowing(val allow: Boolean) : Effect("SignInNextStepAllowing")

        data class SignInLoading(val loading: Boolean) : Effect("SignInLoading")

        data class SignInChangeAuthType(val authVerifyMethod: AuthVerifyMethod): Effect("SignInChangeAuthType")

        data class SignInSetPhoneNumber(
            val countryCode: String,
            val phoneCountryCode: String,
            val phoneNumber: String
        ): Effect("SignInSetPhoneNumber")

        data class SignInSetPassword(val password: String): Effect("SignInSetPassword")

        data class SignInSetEmail(val email: String): Effect("SignInSetEmail")
        // endregion

        // region Quick login
        data class SwitchLoginMode(val isProduction: Boolean): Effect("SwitchLoginMode")

        /**
         * Written to mainScreenData.loginWithSocialNetwork; AuthBySocialNetworkLoading sets that
         * flag back to false.
         */
        data class LoginWithSocialNetwork(val enabled: Boolean) : Effect("LoginWithSocialNetwork")

        /**
         * Switches the active screen to Screen.TelegramLogin.
         */
        data object AuthByTelegram: Effect("AuthByTelegram")

        /**
         * Only stops loading; no news is published.
         */
        data object AuthBySocialNetworkCancel: Effect("AuthBySocialNetworkCancel")

        /**
         * Sets isLoading from the flag and always turns loginWithSocialNetwork off, whether
         * loading starts or stops.
         */
        data class AuthBySocialNetworkLoading(
            val isLoading: Boolean
        ): Effect("AuthBySocialNetworkLoading")

        /**
         * Stops loading and is shown as News.Alert carrying its message.
         */
        data class AuthBySocialNetworkError(
            val message: String
        ): Effect("AuthBySocialNetworkError")

        /**
         * Both this and SignUpSetSocialNetwork write mainScreenData.socialNetworkData, so the
         * later of the two is kept.
         */
        data class GetSocialNetworkDataSuccess(val socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData) : Effect("GetSocialNetworkDataSuccess")

        /**
         * Stops loading and is published as News.Alert with the message.
         */
        data class GetSocialNetworkDataError(val message: String): Effect("GetSocialNetworkDataError")

        data class SignUpSetSocialNetwork(
            val socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData
        ): Effect("SignUpSetSocialNetwork")

        /**
         * Leaves the state unchanged; its only result is News.Exit.
         */
        data object Exit: Effect("Exit")

        /**
         * Falls through the reducer with the state unchanged and publishes no news.
         */
        data object Navigation: Effect("Navigation")

        /**
         * Stops loading and opens SecondaryScreen.Error with Type.Network; ServiceError does the
         * same with Type.Service.
         */
        data object NetworkError: Effect("NetworkError")

        data object ServiceError: Effect("ServiceError")

        data object ClearError: Effect("ClearError")

        /**
         * Stops loading and becomes News.Alert, while FieldValidationWarning leaves the state
         * alone and becomes News.Warning.
         */
        data class Warning(
            val message: String
        ): Effect("Warning")

        data class FieldValidationWarning(
            val message: String
        ): Effect("FieldValidationWarning")

        /**
         * Shares isLoading with the other loading effects.
         */
        data class QuickLoginLoading(
            val isLoading: Boolean
        ): Effect("QuickLoginLoading")

        /**
         * Stops loading and stores the message in memberIsOffResolve until MemberIsOffResolve
         * clears it.
         */
        data class MemberIsOff(val message: String): Effect("MemberIsOff")

        data object MemberIsOffResolve : Effect("MemberIsOffResolve")

        /**
         * Moves back to a fresh Screen.Main() and is published as News.Alert; isLoading is not
         * changed here.
         */
        data class QuickLoginError(
            val message: String
        ): Effect("QuickLoginError")
        // endregion

        data class InitSuccess(
            val quickLoginData: QuickLoginData,
            val mainScreenData: MainScreenData,
            val signInScreenData: SignInScreenData,
            val signUpScreenData: SignUpScreenData,
            val screen: Screen
        ): Effect("InitSuccess")

        /**
         * Has no reducer branch; it is turned into News.AuthVerifyMethodsNotFound.
         */
        data object AuthVerifyMethodsNotFound : Effect("AuthVerifyMethodsNotFound")
    }

    // One-off events for the view, produced only by NewsPublisherImpl and never stored in State.
    sealed class News {
        /**
         * Built from Warning, QuickLoginError, AuthBySocialNetworkError and
         * GetSocialNetworkDataError effects.
         */
        data class Alert(val message: String) : News()

        /**
         * Built from FieldValidationWarning and SignUpPreRegisterValidateError effects.
         */
        data class Warning(val message: String) : News()

        data object AuthVerifyMethodsNotFound : News()

        /**
         * Sent when sign-up is handed over from a social network (SignUpHandleBySocialNetwork).
         */
        data object FillAllRequiredFieldsAlert : News()

        /**
         * Follows Effect.Exit, which itself leaves the state unchanged.
         */
        data object Exit : News()
    }

    // Starts the feature with Action.Init and then keeps forwarding app-wide news as
    // Action.ExecuteGlobalNews for as long as the feature is subscribed.
    class BootstrapperImpl(private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>) :
        Bootstrapper<Action> {
        override fun invoke(): Observable<Action> {
            // Observable.just emits Init as soon as merge subscribes to it, which happens before
            // the global news source is subscribed, so Init is the first action; subscribing on
            // the computation scheduler and observing on the main thread hands every action to the
            // feature on the main thread.
            return Observable.merge(
                Observable.just<Action>(Action.Init),
                globalNewsObservable
                    .map(Action::ExecuteGlobalNews)
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        }

    }

    // Pure state transitions: each branch copies State, or one nested screen-data object inside
    // it, and changes only the fields named in the effect.
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {

                //region Global definitions
                is Effect.InitSuccess -> {
                    // InitSuccess replaces all four screen-data objects and the active screen in
                    // one copy, so no partly initialised state is seen.
                    state.copy(
                        quickLoginData = effect.quickLoginData,
                        mainScreenData = effect.mainScreenData,
                        signInScreenData = effect.signInScreenData,
                        signUpScreenData = effect.signUpScreenData,
                        screen = effect.screen
                    )
                }

                is Effect.ChangeActiveScreen -> {
                    state.copy(
                        screen = effect.screen
                    )
                }

                is Effect.ChangeAppDefaultScreen -> {
                    state.copy(
                        appDefaultScreen = effect.appDefaultScreen
                    )
                }

                is Effect.Warning -> state.copy(isLoading = false)

                is Effect.FieldValidationWarning -> state

                is Effect.Exit -> state

                is Effect.Navigation -> state

                is Effect.SetSecondaryScreen -> {
                    // Sets the overlay directly; ClearError, NetworkError and ServiceError below
                    // write the same field.
                    state.copy(
                        secondaryScreen = effect.screen
                    )
                }

                Effect.ClearError -> {
                    // Stopping loading here keeps a spinner from staying behind the dismissed
                    // overlay.
                    state.copy(
                        isLoading = false,
                        secondaryScreen = SecondaryScreen.None
                    )
                }

                Effect.NetworkError -> {
                    state.copy(
                        isLoading = false,
                        secondaryScreen = SecondaryScreen.Error(
                            SecondaryScreen.Error.Type.Network
                        )
                    )
                }

                Effect.ServiceError -> {
                    state.copy(
                        isLoading = false,
                        secondaryScreen = SecondaryScreen.Error(
                            SecondaryScreen.Error.Type.Service
                        )
                    )
                }

                is Effect.QuickLoginLoading -> {
                    // Writes the shared isLoading flag, like every other loading effect.
                    state.copy(
                        isLoading = effect.isLoading
                    )
                }

                is Effect.QuickLoginError -> {
                    // Screen.Main() is built new each time, so any data held by the previous Main
                    // screen instance is dropped.
                    state.copy(
                        screen = Screen.Main(),
                    )
                }

                is Effect.MemberIsOff -> {
                    // Loading stops so the prompt held in memberIsOffResolve is the only thing
                    // waiting on the user.
                    state.copy(isLoading = false, memberIsOffResolve = effect.message)
                }

                is Effect.MemberIsOffResolve -> {
                    state.copy(memberIsOffResolve = null)
                }
                //endregion

                //region Social networks
                is Effect.LoginWithSocialNetwork -> {
                    state.copy(
                        mainScreenData = state.mainScreenData.copy(
                            loginWithSocialNetwork = effect.enabled
                        )
                    )
                }

                Effect.AuthByTelegram -> {
                    state.copy(
                        screen = Screen.TelegramLogin
                    )
                }

                is Effect.AuthBySocialNetworkLoading -> {
                    // isLoading follows the effect, but loginWithSocialNetwork is forced to false
                    // in both cases.
                    state.copy(
                        isLoading = effect.isLoading,
                        mainScreenData = state.mainScreenData.copy(
                            loginWithSocialNetwork = false
                        )
                    )
                }

                is Effect.AuthBySocialNetworkCancel -> {
                    state.copy(isLoading = false)
                }

                is Effect.AuthBySocialNetworkError -> {
                    state.copy(isLoading = false)
                }

                is Effect.GetSocialNetworkDataSuccess -> {
                    // Also written by SignUpSetSocialNetwork, so both paths fill the same
                    // socialNetworkData.
                    state.copy(
                        mainScreenData = state.mainScreenData.copy(
                            socialNetworkData = effect.socialNetworkData
                        )
                    )
                }

                is Effect.GetSocialNetworkDataError -> {
                    state.copy(isLoading = false)
                }

                is Effect.SwitchLoginMode -> {
                    // Only mainScreenData.productionMode changes; the active screen stays.
                    state.copy(
                        mainScreenData = state.mainScreenData.copy(
                            productionMode = effect.isProduction
                        )
                    )
                }

                is Effect.SignUpSetSocialNetwork -> {
                    state.copy(
                        mainScreenData = state.mainScreenData.copy(
                            socialNetworkData = effect.socialNetworkData
                        )
                    )
                }

                Effect.SignUpHandleBySocialNetwork -> {
                    // Loading ends together with the move to the sign-up screen, so the form opens
                    // without a spinner.
                    state.copy(
                        isLoading = false,
                        screen = Screen.SignUp
                    )
                }
                //endregion

                Effect.SignInSuccess -> {
                    // SignInSuccess and SignUpSuccess both only set isLogin to true; the events
                    // that follow come from the post-processor.
                    state.copy(isLogin = true)
                }

                is Effect.SignUpSuccess -> {
                    state.copy(isLogin = true)
                }

                //region Recovery password
                Effect.RecoveryDoneRollout -> {
                    // MutableList(length) { null } gives one empty cell per code digit, e.g. a
                    // verifyCodeLength of 6 gives six nulls; isDone is cleared.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            verifyCode = MutableList(state.recoveryPasswordScreenData.verifyCodeLength)
                            { null },
                            isDone = false
                        )
                    )
                }

                is Effect.RecoveryLoading -> {
                    state.copy(
                        isLoading = effect.loading
                    )
                }

                is Effect.ClearRecoveryPasswordData -> {
                    // A default RecoveryPasswordScreenData resets every recovery field at once.
                    state.copy(recoveryPasswordScreenData = RecoveryPasswordScreenData())
                }

                is Effect.RecoveryNextStepAllowing -> {
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            allowRecovery = effect.allow
                        )
                    )
                }

                is Effect.RecoverySetLogin -> {
                    // The login is kept in the email field of the recovery data.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            email = effect.login
                        )
                    )
                }

                is Effect.RecoverySetConfirmCode -> {
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            verifyCode = effect.verifyCode
                        )
                    )
                }

                is Effect.RecoverySetPhoneNumber -> {
                    // All three phone parts are replaced together so they always belong to the
                    // same entry.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            countryCode = effect.countryCode,
                            phoneCountryCode = effect.phoneCountryCode,
                            phoneNumber = effect.phoneNumber
                        )
                    )
                }

                is Effect.RecoverySetType -> {
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            authVerifyMethod = effect.authVerifyMethod
                        )
                    )
                }

                is Effect.RecoverySmsSent -> {
                    // Code list and length come from the same effect, keeping the list size equal
                    // to verifyCodeLength.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            sentSmsData = effect.sentSmsData,
                            verifyCode = effect.verifyCode,
                            verifyCodeLength = effect.verifyCodeLength,
                        )
                    )
                }

                // Both waiting effects only mark the recovery as done; the code data is left in
                // place.
                Effect.RecoveryWaitingSmsCode,
                Effect.RecoveryWaitingEmailCode -> {
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            isDone = true
                        )
                    )
                }

                is Effect.RecoveryEmailCodeSent -> {
                    // The address is wrapped in a fresh SentEmailData; sentSmsData is left as it
                    // was.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            sentEmailData = RecoveryPasswordScreenData.SentEmailData(
                                email = effect.email
                            ),
                            verifyCode = effect.verifyCode,
                            verifyCodeLength = effect.verifyCodeLength,
                        )
                    )
                }

                is Effect.RecoveryPasswordSuccess -> {
                    // Done flag and message are set together for the final recovery screen.
                    state.copy(
                        recoveryPasswordScreenData = state.recoveryPasswordScreenData.copy(
                            isDone = true,
                            doneMessage = effect.message
                        )
                    )
                }
                //endregion

                //region Sign up
                is Effect.SignUpSwitchStep -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            step = effect.step
                        )
                    )
                }

                is Effect.SignUpNextStepAllowing -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            allowNextStep = effect.allow
                        )
                    )
                }

                is Effect.SignUpLoading -> {
                    state.copy(
                        isLoading = effect.loading
                    )
                }

                is Effect.SignUpInitVerifyMethods -> {
                    // Available methods are stored at the top level of State, while the selected
                    // one lives in signUpScreenData.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            currentVerifyMethod = effect.defaultMethod,
                        ),
                        availableVerifyMethods = effect.verifyMethods
                    )
                }

                is Effect.SignUpSetFirstName -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            firstName = state.signUpScreenData.firstName.copy(
                                value = effect.firstName,
                                isError = effect.error
                            )
                        )
                    )
                }

                is Effect.SignUpSetPhoneNumber -> {
                    // The phone number goes into phone.value with its error flag, while the two
                    // country codes sit directly on signUpScreenData.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            phone = state.signUpScreenData.phone.copy(
                                value = effect.phoneNumber,
                                isError = effect.error
                            ),
                            countryCode = effect.countryCode,
                            phoneCountryCode = effect.phoneCountryCode
                        )
                    )
                }

                is Effect.SignUpChangeConfirmVariant -> {
                    // Writes the same currentVerifyMethod that SignUpInitVerifyMethods set up; the
                    // post-processor then re-runs the sign-up check.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            currentVerifyMethod = effect.authVerifyMethod
                        )
                    )
                }

                is Effect.SignUpSetEmail -> {
                    // Any email edit turns the e-mail suggestions off, so device accounts are
                    // offered only until an address is set.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            email = state.signUpScreenData.email.copy(
                                value = effect.email,
                                isError = effect.error
                            ),
                            emailVariants = false
                        )
                    )
                }

                is Effect.SignUpSelectGenderMode -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            genderSelection = effect.enabled
                        )
                    )
                }

                is Effect.SignUpChangeGender -> {
                    // A null pair clears the gender value; the error flag is stored next to it.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            gender = state.signUpScreenData.gender.copy(
                                value = effect.genderPair,
                                isError = effect.error
                            )
                        )
                    )
                }

                is Effect.SignUpSelectBirthDateMode -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            birthDateSelection = effect.enabled
                        )
                    )
                }

                is Effect.SignUpChangeBirthDate -> {
                    // value may be null, clearing the date while still storing the error flag.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            dateOfBirthday = state.signUpScreenData.dateOfBirthday.copy(
                                value = effect.value,
                                isError = effect.error
                            )
                        )
                    )
                }

                is Effect.SignUpSetPassword -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            password = state.signUpScreenData.password.copy(
                                value = effect.password,
                                isError = effect.error
                            )
                        )

                    )
                }

                is Effect.SignUpSetVerifyCode -> {
                    // Only the code changes; the other pre-registration data is kept.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            preRegisterData = state.signUpScreenData.preRegisterData.copy(
                                verifyCode = effect.verifyCode
                            )
                        )
                    )
                }

                is Effect.SignUpPreRegisterSuccess -> {
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            preRegisterData = effect.preregisterData
                        )
                    )
                }

                is Effect.SignUpPreRegisterAlreadyExists -> {
                    // Holds the verify method that already exists until the user answers with one
                    // of the AlreadyExist wishes.
                    state.copy(
                        alreadyExistsAuthType = effect.authVerifyMethod
                    )
                }

                Effect.AlreadyExistsResolve -> {
                    // Returns sign-up to Step.Main with Sms as the method and fresh email and
                    // phone fields, so the conflicting login must be entered again; other fields
                    // such as name and password are kept.
                    state.copy(
                        signUpScreenData = state.signUpScreenData.copy(
                            step = Step.Main,
                            currentVerifyMethod = AuthVerifyMethod.Sms,
                            email = SignUpScreenData.TextFieldData(),
                            phone = SignUpScreenData.TextFieldData()
                        ),
                        alreadyExistsAuthType = null
                    )
                }
                //endregion

                //region Sign in
                is Effect.SignInNextStepAllowing -> {
                    state.copy(
                        signInScreenData = state.signInScreenData.copy(
                            allowSignIn = effect.allow
                        )
                    )
                }

                is Effect.SignInLoading -> {
                    state.copy(
                        isLoading = effect.loading
                    )
                }

                is Effect.SignInChangeAuthType -> {
                    state.copy(
                        signInScreenData = state.signInScreenData.copy(
                            authVerifyMethod = effect.authVerifyMethod
                        )
                    )
                }

                is Effect.SignInSetPhoneNumber -> {
                    // All three phone parts are replaced together.
                    state.copy(
                        signInScreenData = state.signInScreenData.copy(
                            countryCode = effect.countryCode,
                            phoneCountryCode = effect.phoneCountryCode,
                            phoneNumber = effect.phoneNumber
                        )
                    )
                }

                is Effect.SignInSetPassword -> {
                    state.copy(
                        signInScreenData = state.signInScreenData.copy(
                            password = effect.password
                        )
                    )
                }


                is Effect.SignInSetEmail -> {
                    state.copy(
                        signInScreenData = state.signInScreenData.copy(
                            email = effect.email
                        )
                    )
                }
                //endregion

                else -> {
                    // SignUpPreRegisterValidateError and AuthVerifyMethodsNotFound are the only
                    // effects that land here; they leave the state unchanged and act only through
                    // news.
                    state
                }

            }

        }

    }

    // Chains a follow-up action after an effect; MVICore sends the returned action back to the
    // actor, and null means nothing follows.
    class ChatPostProcessor : PostProcessor<Action, Effect, State> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            // Only effects caused by Action.Execute, that is by a wish, get a follow-up, so
            // effects from Init, global news or the checks themselves never start another check.
            return when (action) {
                is Action.Execute -> {
                    // Each field change in a flow re-runs that flow's next-step check, and a
                    // success effect triggers the matching send-event action.
                    when (effect) {

                        //region Sign in
                        is Effect.SignInChangeAuthType,
                        is Effect.SignInSetEmail,
                        is Effect.SignInSetPassword,
                        is Effect.SignInSetPhoneNumber ->
                            Action.SignInNextStepAllowCheck

                        is Effect.SignInSuccess ->
                            Action.SendSignInEvent
                        //endregion

                        //region Sign up
                        is Effect.SignUpSetFirstName,
                        is Effect.SignUpChangeGender,
                        is Effect.SignUpChangeBirthDate,
                        is Effect.SignUpSetPassword,
                        is Effect.SignUpChangeConfirmVariant,
                        is Effect.SignUpSetEmail,
                        is Effect.SignUpSetPhoneNumber,
                        is Effect.SignUpSwitchStep ->
                            Action.SignUpNextStepAllowCheck

                        is Effect.SignUpSuccess ->
                            Action.SendSignUpEvent
                        //endregion

                        //region Recovery password
                        is Effect.RecoverySetPhoneNumber,
                        is Effect.RecoverySetLogin,
                        is Effect.RecoverySetType ->
                            Action.RecoveryNextStepAllowCheck
                        //endregion

                        else -> null
                    }

                }
                else -> null
            }
        }
    }

    // Derives one-off News from effects; effects not listed here publish nothing.
    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (effect) {

                // Exit, alerts and warnings are the only effects that reach the view as news; all
                // other effects return null below.
                Effect.Exit -> News.Exit

                is Effect.Warning -> News.Alert(effect.message)

                is Effect.QuickLoginError -> News.Alert(effect.message)

                is Effect.AuthBySocialNetworkError -> News.Alert(effect.message)

                is Effect.GetSocialNetworkDataError -> News.Alert(effect.message)

                is Effect.FieldValidationWarning -> News.Warning(effect.message)

                is Effect.SignUpPreRegisterValidateError -> News.Warning(effect.message)

                is Effect.AuthVerifyMethodsNotFound ->
                    News.AuthVerifyMethodsNotFound

                is Effect.SignUpHandleBySocialNetwork ->
                    News.FillAllRequiredFieldsAlert

                else -> null

            }

        }

    }

}
