/*
 * Turns one auth State snapshot into the ViewModel the auth UI renders, using Resources only to
 * look up strings. A State-level error screen wins over whatever regular screen State holds.
 * Otherwise the current State.Screen picks one UI data class, filled from that screen's data block
 * in State. After the screen is built, one optional dialog is chosen. The only field is the
 * Resources, so each call is independent and can run on every new State in any order.
 */
package belrevia.feature.auth.impl.presentation

import android.content.res.Resources
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.feature.auth.R
import belrevia.feature.auth.impl.domain.business.State
import belrevia.feature.auth.impl.presentation.composables.QuickLoginUIData
import belrevia.feature.auth.impl.presentation.composables.RecoveryPasswordUIData
import belrevia.feature.auth.impl.presentation.composables.SignInUIData
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData
import belrevia.feature.auth.impl.presentation.composables.UIData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the function type (State) -> ViewModel, so an instance can be passed wherever a plain
 * mapper lambda is expected. It holds no mutable state; two calls with equal States give equal
 * results, except for resource strings and the date text, which depend on the device's current
 * locale and time zone.
 */
class ViewModelTransformer(
    private val resources: Resources
) : (State) -> ViewModel {

    /**
     * Works in two independent passes: first the screen (uiScreen), then the dialog.
     * state.isLoading is copied both to the top-level ViewModel and into most screens' uiData, so
     * screens can react to loading on their own.
     */
    override fun invoke(state: State): ViewModel {
        // An Error secondary screen hides the regular screen completely. Every other
        // secondaryScreen value is ignored here and falls through to the state.screen branch, so
        // the regular screen's data in State is kept and shows again once the error is gone.
        val uiScreen = when (state.secondaryScreen) {
            is State.SecondaryScreen.Error -> {
                // Both error types use the same title resource (o); they differ only in the
                // message resource, m for Network and n for Service.
                when (state.secondaryScreen.type) {
                    // This when has no else, so it compiles only while Network and Service are the
                    // only Error.Type values; adding a type forces a new branch here.
                    State.SecondaryScreen.Error.Type.Network -> {
                        ViewModel.Screen.Error(
                            title = resources.getString(R.string.o),
                            message = resources.getString(R.string.m)
                        )
                    }

                    State.SecondaryScreen.Error.Type.Service -> {
                        ViewModel.Screen.Error(
                            title = resources.getString(R.string.o),
                            message = resources.getString(R.string.n)
                        )
                    }
                }
            }

            else -> {
                // This when is used as an expression, so it must cover every State.Screen subtype.
                // A new screen type will not compile until it gets a branch here.
                when (state.screen) {
                    is State.Screen.Main -> {
                        // Builds the entry screen from mainScreenData. The visibility of the host
                        // list is the only value read from the Main screen object itself.
                        ViewModel.Screen.Main(
                            uiData = UIData(
                                loginMode = when (state.mainScreenData.productionMode) {
                                    true -> UIData.LoginMode.Production
                                    false -> UIData.LoginMode.Developer
                                },
                                availableHostsVisible = (state.screen as State.Screen.Main)
                                    .showAvailableHosts,
                                taglineVisible = state.mainScreenData.availableTagline,
                                socialNetworks = state.mainScreenData.availableSocialNetworks
                                    .mapNotNull { networks ->
                                        when (networks) {
                                            // Each of the six matched SocialNetworks values maps
                                            // to the UI value of the same name. Any other value
                                            // reaches else, returns null and is dropped by
                                            // mapNotNull. So the UI list can be shorter than
                                            // availableSocialNetworks but keeps its order:
                                            // [Google, <other>, Telegram] becomes [Google,
                                            // Telegram].
                                            SocialNetworks.Facebook -> {
                                                UIData.LoginSocialNetworks
                                                    .Facebook
                                            }

                                            SocialNetworks.Google -> {
                                                UIData.LoginSocialNetworks
                                                    .Google
                                            }

                                            SocialNetworks.Odnoklassniki -> {
                                                UIData.LoginSocialNetworks
                                                    .Odnoklassniki
                                            }

                                            SocialNetworks.Tiktok -> {
                                                UIData.LoginSocialNetworks
                                                    .Tiktok
                                            }

                                            SocialNetworks.Vkontakte -> {
                                                UIData.LoginSocialNetworks
                                                    .Vkontakte
                                            }

                                            SocialNetworks.Telegram -> {
                                                UIData.LoginSocialNetworks.Telegram
                                            }

                                            else -> null
                                        }
                                    },
                                sliderVisible = state.mainScreenData.loginWithSocialNetwork,
                                socialNetworkLoading = state.isLoading,
                            )
                        )
                    }

                    is State.Screen.QuickLogin -> {
                        // Builds the returning-user screen from quickLoginData. A null avatarUrl
                        // gives urls = null rather than an empty list, and a present URL becomes a
                        // one-element list. The placeholder gender is a direct Female/Male mapping
                        // with no else, so it only compiles while Gender has exactly these cases.
                        ViewModel.Screen.QuickLogin(
                            uiData = QuickLoginUIData(
                                contactAvatarData = ContactAvatarData(
                                    0L,
                                    urls = state.quickLoginData.avatarUrl
                                        ?.let { listOf(it) },
                                    placeholderGender = when (state.quickLoginData.gender) {
                                        Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                                        Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                                    },
                                ),
                                firstName = state.quickLoginData.firstName,
                                isLoading = state.isLoading,
                            )
                        )
                    }

                    is State.Screen.RecoveryPassword -> {
                        // isDone picks the half of the recovery flow. When it is true, a code has
                        // been sent and the user enters it. When it is false, the user is still
                        // choosing how to recover and typing an address.
                        ViewModel.Screen.RecoveryPassword(
                            uiData = RecoveryPasswordUIData(
                                step = when (state.recoveryPasswordScreenData.isDone) {
                                    true -> {
                                        // The verification step follows the method the code was
                                        // sent by: email-based methods show VerifyEmail, and Sms
                                        // shows VerifyPhone.
                                        when (state.recoveryPasswordScreenData.authVerifyMethod) {
                                            // SocialNetwork is handled exactly like Email. Missing
                                            // sentEmailData gives an empty email string. Each
                                            // verifyCode slot becomes its digit text, and a null
                                            // slot becomes "", so the length stays the same: [4,
                                            // null, 7] becomes ["4", "", "7"].
                                            AuthVerifyMethod.SocialNetwork -> {
                                                RecoveryPasswordUIData.Step.VerifyEmail(
                                                    email = state.recoveryPasswordScreenData
                                                        .sentEmailData
                                                        ?.email
                                                        .orEmpty(),
                                                    confirmCode = state.recoveryPasswordScreenData.verifyCode.map { it?.toString() ?: "" },
                                                )
                                            }

                                            AuthVerifyMethod.Email -> {
                                                RecoveryPasswordUIData.Step.VerifyEmail(
                                                    email = state.recoveryPasswordScreenData
                                                        .sentEmailData
                                                        ?.email
                                                        .orEmpty(),
                                                    confirmCode = state.recoveryPasswordScreenData.verifyCode.map { it?.toString() ?: "" },
                                                )
                                            }

                                            // Each sentSmsData field falls back on its own. With
                                            // data, phoneCode 375 becomes "+375". Without it,
                                            // countryCode and phoneNumber are "" and retrySendTime
                                            // is 0L. The "+" is only added when a code exists, so
                                            // the UI never gets a bare "+".
                                            AuthVerifyMethod.Sms -> {
                                                RecoveryPasswordUIData.Step.VerifyPhone(
                                                    countryCode = state.recoveryPasswordScreenData
                                                        .sentSmsData
                                                        ?.phoneCode
                                                        ?.let { "+$it" }
                                                        .orEmpty(),
                                                    phoneNumber = state.recoveryPasswordScreenData
                                                        .sentSmsData
                                                        ?.phoneNumber
                                                        .orEmpty(),
                                                    confirmCode = state.recoveryPasswordScreenData.verifyCode.map { it?.toString() ?: "" },
                                                    retrySendTime = state.recoveryPasswordScreenData
                                                        .sentSmsData
                                                        ?.allowRetrySendTime
                                                        ?: 0L,
                                                )
                                            }
                                        }
                                    }

                                    false -> {
                                        // Before a code is sent, only the tab, the typed email and
                                        // the button state are passed. SocialNetwork opens the
                                        // Email tab, just as it does on the sign-in and sign-up
                                        // screens.
                                        RecoveryPasswordUIData.Step.RecoveryVariants(
                                            tab = when (state.recoveryPasswordScreenData
                                                .authVerifyMethod) {
                                                AuthVerifyMethod.SocialNetwork -> {
                                                    RecoveryPasswordUIData
                                                        .Tab.Email
                                                }

                                                AuthVerifyMethod.Email -> {
                                                    RecoveryPasswordUIData
                                                        .Tab.Email
                                                }

                                                AuthVerifyMethod.Sms -> {
                                                    RecoveryPasswordUIData.Tab.Phone
                                                }
                                            },
                                            email = state.recoveryPasswordScreenData.email,
                                            enabledRecoveryPasswordButton = state.recoveryPasswordScreenData
                                                .allowRecovery,
                                        )
                                    }
                                },
                                isLoading = state.isLoading,
                            )
                        )
                    }

                    is State.Screen.SignIn -> {
                        // Sign-in fields go through unchanged. The tab uses the same three-way
                        // mapping, with SocialNetwork falling back to Email. loginButtonEnabled
                        // comes from allowSignIn alone; unlike the sign-up next button, isLoading
                        // does not disable it here.
                        ViewModel.Screen.SignIn(
                            uiData = SignInUIData(
                                tab = when (state.signInScreenData.authVerifyMethod) {
                                    AuthVerifyMethod.SocialNetwork -> SignInUIData.Tab.Email
                                    AuthVerifyMethod.Email -> SignInUIData.Tab.Email
                                    AuthVerifyMethod.Sms -> SignInUIData.Tab.Phone
                                },
                                email = state.signInScreenData.email,
                                password = state.signInScreenData.password,
                                countryCode = state.signInScreenData.phoneCountryCode,
                                phoneNumber = state.signInScreenData.phoneNumber,
                                loginButtonEnabled = state.signInScreenData.allowSignIn,
                                isLoading = state.isLoading,
                            )
                        )
                    }

                    is State.Screen.SignUp -> {
                        // Sign-up combines a step-specific UI block with two button flags. Both
                        // the step and nextButtonVisible come from signUpScreenData.step, so every
                        // new step subtype needs a branch in both whens.
                        ViewModel.Screen.SignUp(
                            uiData = SignUpUIData(
                                step = when (state.signUpScreenData.step) {
                                    is State.SignUpScreenData.Step.Main -> {
                                        // The profile form step. Each field in signUpScreenData
                                        // carries a value and an isError flag, and this step
                                        // splits them into pairs such as firstName and
                                        // firstNameError, passed on without further checks.
                                        SignUpUIData.Step.General(
                                            firstName = state.signUpScreenData.firstName.value,
                                            firstNameError = state.signUpScreenData
                                                .firstName.isError,
                                            lookTitle = state.signUpScreenData.gender
                                                .value?.let {
                                                    // A null gender gives an empty lookTitle. A chosen
                                                    // pair is turned into text by formatGenderPair, the
                                                    // same function the dialog below uses, so the title
                                                    // always matches the entry that was picked.
                                                    formatGenderPair(it)
                                                }.orEmpty(),
                                            lookError = state.signUpScreenData.gender.isError,
                                            dateOfBirthday = state.signUpScreenData.dateOfBirthday
                                                .value?.let {
                                                    // A new formatter is made on each call. The stored
                                                    // value is read as epoch milliseconds and shown in
                                                    // the device's default locale and time zone. The
                                                    // pattern "d MMMM yyyy" gives a day without a
                                                    // leading zero and the full month name, for example
                                                    // "5 March 2001" in an English locale. With no value
                                                    // the text is "".
                                                    val simpleDateFormat = SimpleDateFormat(
                                                        "d MMMM yyyy",
                                                        Locale.getDefault()
                                                    )
                                                    simpleDateFormat.format(Date(it))
                                                }.orEmpty(),
                                            dateOfBirthdayError = state.signUpScreenData
                                                .dateOfBirthday
                                                .isError,
                                            password = state.signUpScreenData.password.value,
                                            passwordError = state.signUpScreenData.password.isError,
                                            genderVariantsDialogUIData = when (state.signUpScreenData
                                                .genderSelection) {
                                                // While genderSelection is true, the dialog lists
                                                // every genderPairs entry in its original order,
                                                // each formatted through formatGenderPair.
                                                true -> {
                                                    SignUpUIData.Step.General.GenderVariantsDialogUIData(
                                                        variants = state.signUpScreenData.genderPairs
                                                            .map { formatGenderPair(it) }
                                                    )
                                                }

                                                // A null dialog object tells the UI that no gender
                                                // dialog is open.
                                                false -> null
                                            },
                                            birthdayDialogUIData = when (state.signUpScreenData
                                                .birthDateSelection) {
                                                // The picker's bounds come from
                                                // dateOfBirthdayLimits, and a null bound becomes 0L.
                                                // The starting value is the chosen date if there is
                                                // one, otherwise dateOfBirthdayDefault.
                                                true -> {
                                                    SignUpUIData.Step.General.BirthdayDialogUIData(
                                                        minValue = state.signUpScreenData
                                                            .dateOfBirthdayLimits.first ?: 0L,
                                                        maxValue = state.signUpScreenData
                                                            .dateOfBirthdayLimits.second ?: 0L,
                                                        value = state.signUpScreenData
                                                            .dateOfBirthday
                                                            .value
                                                            ?: state.signUpScreenData
                                                            .dateOfBirthdayDefault,
                                                    )
                                                }

                                                // A null dialog object tells the UI that no birthday
                                                // picker is open.
                                                false -> null
                                            },
                                        )
                                    }

                                    is State.SignUpScreenData.Step.ConfirmVariants -> {
                                        // The selected tab comes from currentVerifyMethod, and
                                        // SocialNetwork selects Email. It is worked out separately
                                        // from availableTabs below.
                                        val currentTab = when (state.signUpScreenData
                                            .currentVerifyMethod) {
                                            AuthVerifyMethod.SocialNetwork -> {
                                                SignUpUIData
                                                    .Step
                                                    .ConfirmVariant
                                                    .Tab
                                                    .Email
                                            }

                                            AuthVerifyMethod.Email -> {
                                                SignUpUIData.Step.ConfirmVariant.Tab.Email
                                            }

                                            AuthVerifyMethod.Sms -> {
                                                SignUpUIData
                                                    .Step
                                                    .ConfirmVariant
                                                    .Tab
                                                    .Phone
                                            }
                                        }
                                        // availableTabs is built from the state-wide
                                        // availableVerifyMethods. SocialNetwork adds nothing, and
                                        // toSet removes duplicates: [Email, SocialNetwork, Sms,
                                        // Email] becomes {Email, Phone}. Email and phone are the
                                        // values typed in the form.
                                        SignUpUIData.Step.ConfirmVariant(
                                            tab = currentTab,
                                            availableTabs = state.availableVerifyMethods
                                                .flatMap { method ->
                                                    when (method) {
                                                        // Social network sign-up offers no confirm tab of its own
                                                        AuthVerifyMethod.SocialNetwork -> {
                                                            emptyList()
                                                        }

                                                        AuthVerifyMethod.Email -> {
                                                            listOf(
                                                                SignUpUIData
                                                                    .Step.ConfirmVariant.Tab.Email
                                                            )
                                                        }

                                                        AuthVerifyMethod.Sms -> {
                                                            listOf(
                                                                SignUpUIData
                                                                    .Step.ConfirmVariant.Tab.Phone
                                                            )
                                                        }
                                                    }
                                                }
                                                .toSet(),
                                            email = state.signUpScreenData.email.value,
                                            countryCode = state.signUpScreenData
                                                .phoneCountryCode,
                                            phoneNumber = state.signUpScreenData.phone.value,
                                        )
                                    }

                                    // The email confirmation shows the address stored in
                                    // preRegisterData, not the form field, so it shows where the
                                    // code actually went. Code slots are mapped as in recovery,
                                    // with null slots becoming "".
                                    State.SignUpScreenData.Step.ConfirmEmail -> {
                                        SignUpUIData.Step.ConfirmByEmail(
                                            email = state.signUpScreenData.preRegisterData.email,
                                            confirmCode = state.signUpScreenData.preRegisterData
                                                .verifyCode.map { it?.toString() ?: "" },
                                        )
                                    }

                                    // "+" is prepended to phoneCode with no null check, so
                                    // phoneCode 7 becomes "+7". The phone number, code slots and
                                    // retrySendTime also come from preRegisterData rather than the
                                    // form.
                                    State.SignUpScreenData.Step.ConfirmPhone -> {
                                        SignUpUIData.Step.ConfirmByPhone(
                                            countryCode = "+" + state.signUpScreenData
                                                .preRegisterData
                                                .phoneCode,
                                            phoneNumber = state.signUpScreenData.preRegisterData
                                                .phoneNumber,
                                            confirmCode = state.signUpScreenData.preRegisterData
                                                .verifyCode.map { it?.toString() ?: "" },
                                            retrySendTime = state.signUpScreenData
                                                .preRegisterData
                                                .retrySendTime,
                                        )
                                    }
                                },
                                isLoading = state.isLoading,
                                nextButtonVisible = when (state.signUpScreenData.step) {
                                    is State.SignUpScreenData.Step.Main -> true

                                    // The next button is hidden on both code-entry steps and shown
                                    // on Main and ConfirmVariants.
                                    State.SignUpScreenData.Step.ConfirmEmail -> false

                                    State.SignUpScreenData.Step.ConfirmPhone -> false

                                    is State.SignUpScreenData.Step.ConfirmVariants -> true
                                },
                                nextButtonEnabled = when (state.signUpScreenData.allowNextStep) {
                                    // The button is enabled only when allowNextStep is true and
                                    // nothing is loading. If allowNextStep is true while isLoading
                                    // is true, it is disabled.
                                    true -> !state.isLoading
                                    false -> false
                                },
                            )
                        )
                    }

                    is State.Screen.TelegramLogin -> ViewModel.Screen.TelegramLogin
                }
            }
        }
        // Combines the chosen screen with at most one dialog, so the screen and the dialog do not
        // affect each other.
        return ViewModel(
            screen = uiScreen,
            isLoading = state.isLoading,
            dialog = when {
                // The member-is-off dialog comes first. Null and "" both count as absent because
                // of orEmpty().isNotEmpty(). When it shows, any alreadyExistsAuthType is ignored
                // for this State.
                state.memberIsOffResolve.orEmpty().isNotEmpty() -> {
                    ViewModel.Dialog.MemberIsOffDialog(
                        message = state.memberIsOffResolve.orEmpty()
                    )
                }

                state.alreadyExistsAuthType != null -> {
                    // SocialNetwork and Email share resource w, and Sms uses resource D, so the
                    // dialog text only tells the phone case apart from the rest.
                    val authVerifyText = when (state.alreadyExistsAuthType) {
                        AuthVerifyMethod.SocialNetwork -> {
                            resources.getString(R.string.w)
                        }

                        AuthVerifyMethod.Email -> resources.getString(R.string.w)
                        AuthVerifyMethod.Sms -> resources.getString(R.string.D)
                    }
                    ViewModel.Dialog.AlreadyExistsDialog(
                        message = authVerifyText
                    )
                }

                else -> null
            },

            )
    }

    /**
     * Order matters: the first and second genders pick one of four resources, h, i, j or k. This
     * means (Female, Male) and (Male, Female) give different strings. Both nested whens have no
     * else, so they compile only while Female and Male are the only Gender values.
     */
    private fun formatGenderPair(pair: Pair<Gender, Gender>): String {
        return when (pair.first) {
            Gender.Female -> {
                when (pair.second) {
                    Gender.Female -> {
                        resources.getString(R.string.h)
                    }

                    Gender.Male -> {
                        resources.getString(R.string.i)
                    }
                }
            }

            Gender.Male -> {
                when (pair.second) {
                    Gender.Female -> {
                        resources.getString(R.string.j)
                    }

                    Gender.Male -> {
                        resources.getString(R.string.k)
                    }
                }
            }
        }
    }
}
