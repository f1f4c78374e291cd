/*
 * Gathers everything the sign-up and sign-in screens need behind one class: preferences, build
 * config, the network host, the profile, social-network auth, event logging, photos, popups and
 * SMS retrieval. Registration and login calls go to AuthDataSource, with attribution values added
 * from persistent preferences and event logging, plus an md5 signature built from social-network
 * data. Profile updates are written to the profile data source, then read back and copied into the
 * last-login preferences. Flavor-dependent lists and the gender mapping come from build config.
 * The class holds no state beyond its injected collaborators, so every getter reads fresh values
 * on each access.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.socialNetworkToKey
import belrevia.core.utils.md5
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LoginEvent
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthField
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.device_accounts.api.domain.AccountsDataSource
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import belrevia.feature.upload_photos.api.domain.PhotosDataSource

import io.reactivex.Observable

import kotlinx.coroutines.rx2.asObservable

/**
 * Each constructor parameter is a collaborator that the methods below forward to; none of them is
 * replaced after construction.
 */
class AuthRepository(
    private val persistentAppPreferences: PersistentAppPreferencesDataSource,
    private val userAppPreferences: UserAppPreferencesDataSource,
    private val buildConfig: BuildConfigDataSource,
    private val networkHost: NetworkHostDataStore,
    private val socialNetworksAuth: SocialNetworksAuthDataSource,
    private val auth: AuthDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val accountsDataSource: AccountsDataSource,
    private val eventLogging: EventLoggingDataSource,
    private val photos: PhotosDataSource,
    private val popups: PopupDataStore,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val smsRetriever: SmsRetrieverDataSource,
    private val serverDrivenAppConfig: ServerDrivenAppConfigDataSource,
) {

    // Release builds are always ready; otherwise the debug host switch runs first.
    fun isNetworkReady(): Boolean =
        if (buildConfig.isRelease) {
            true
        } else {
            // isDefaultHost is read only after the toggle, so the result reflects the host state
            // the toggle leaves; swapping these two lines would report the state from before it.
            networkHost.toggleDebugMode()
            networkHost.isDefaultHost
        }

    /**
     * Reads the same preference that saveLastEmail writes, so it returns the last email saved
     * there.
     */
    val persistentId: String
        get() = persistentAppPreferences.lastLoginEmail

    fun saveLastEmail(email: String) {
        persistentAppPreferences.lastLoginEmail = email
    }

    val myProfile: MyProfile
        get() = myProfileDataSource.myProfile

    /**
     * The profile is stored first and then read back, so the last-login snapshot of id, first
     * name, gender and main photo comes from the stored profile, not directly from the incoming
     * user.
     */
    fun updateMyProfile(user: User, source: MyProfile.Source) {
        myProfileDataSource.setMyProfile(user = user, source = source)
        myProfileDataSource.myProfile.let {
            persistentAppPreferences.saveLastLoginData(PersistentAppPreferencesDataSource.LastLoginData(it.id, it.firstName, it.gender, it.mainPhotoUrl))
        }
    }

    // The first answer after Loading decides: a loaded profile is read back from the data source,
    // a failure becomes the wrapper of its state; a thrown error the wrapper of its throwable.
    fun fetchMyProfile(source: MyProfile.Source): Observable<EntityWrapper<MyProfile>> =
        myProfileDataSource.observeMyProfile(source).asObservable()
            .filter { it !is ApiResult.Loading }
            .take(1)
            .map { result ->
                when (result) {
                    is ApiResult.Success -> EntityWrapper.success(myProfileDataSource.myProfile)
                    is ApiResult.ServiceError -> EntityWrapper(EntityWrapper.State.ServiceError(result.message))
                    is ApiResult.NetworkError -> EntityWrapper.internetError()
                    // The filter above drops Loading, so this branch is never reached and only
                    // makes the when exhaustive.
                    ApiResult.Loading -> EntityWrapper.internetError()
                }
            }
            .onErrorReturn { ResponseToWrapperHandler.fromThrowable(it) }

    /**
     * A new stream is requested from the news data source on every access.
     */
    val globalNews: Observable<GlobalNewsDataSource.GlobalNews>
        get() = globalNewsDataSource.observeNews()

    fun logLoginEvent() {
        // Publishes LoginEvent through the same data source that globalNews observes.
        globalNewsDataSource.sendNews(LoginEvent)
    }

    fun observeAppConfigStatus(): Observable<out ServerDrivenAppConfigDataSource.Status<*>> =
        serverDrivenAppConfig.observeStatus()

    /**
     * Subscribes at once and returns nothing, so callers get no result; errors are only printed,
     * and every upload uses the same fixed uploadId.
     */
    fun uploadAvatarByUrl(socialNetwork: SocialNetworks, socialNetworkId: String, url: String) {
        photos.uploadPhotoByUrl(
            uploadUrl = url,
            uploadId = "after_register_avatar",
            socialNetwork = socialNetwork,
            socialNetworkId = socialNetworkId
        )
            .doOnError { it.printStackTrace() }
            .subscribe()
    }

    /**
     * tid is empty when no conversion data is stored, and da is built only when both socialNetwork
     * and socialNetworkId are non-null; with a network but a null id, da is null while
     * socialNetwork is still sent.
     */
    fun registerByEmail(
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String,
        email: String,
        socialNetworkEmail: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
    ): Observable<EntityWrapper<AuthPreRegisterResult>> =
        auth.preRegister(
            authType = AuthType.Email,
            firstName = firstName,
            gender = gender,
            lookGender = lookGender,
            birthDate = birthDate,
            password = password,
            email = email,
            tid = persistentAppPreferences.appsFlyerConversionData ?: "",
            appsflyerDeviceId = eventLogging.getUserId(),
            guestPushId = getFinishRegistrationPushId(),
            da = socialNetwork?.let { network ->
                socialNetworkId?.let { id ->
                    buildSocialNetworkHash(
                        socialNetwork = network,
                        email = socialNetworkEmail,
                        socialNetworkId = id,
                    )
                }
            },
            socialNetwork = socialNetwork,
            socialNetworkId = socialNetworkId,
            socialNetworkEmail = socialNetworkEmail,
        )

    /**
     * Builds the same pre-registration request as registerByEmail, with the same tid, da and
     * push-id rules, but sends a country code and phone number instead of an email.
     */
    fun registerByPhone(
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String,
        countryCode: String,
        phoneNumber: String,
        socialNetworkEmail: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
    ): Observable<EntityWrapper<AuthPreRegisterResult>> = auth.preRegister(
        authType = AuthType.Phone,
        firstName = firstName,
        gender = gender,
        lookGender = lookGender,
        birthDate = birthDate,
        password = password,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        tid = persistentAppPreferences.appsFlyerConversionData ?: "",
        appsflyerDeviceId = eventLogging.getUserId(),
        guestPushId = getFinishRegistrationPushId(),
        da = socialNetwork?.let { network ->
            socialNetworkId?.let { id ->
                buildSocialNetworkHash(
                    socialNetwork = network,
                    email = socialNetworkEmail,
                    socialNetworkId = id,
                )
            }
        },
        socialNetwork = socialNetwork,
        socialNetworkId = socialNetworkId,
        socialNetworkEmail = socialNetworkEmail,
    )

    /**
     * Forwards the verification method and hash unchanged; verifyRegisterCode takes a hash of the
     * same kind together with the code the user entered.
     */
    fun sendRegisterVerification(registerType: AuthVerifyMethod, registerHash: String) =
        auth.requestRegisterCode(
            registerType = registerType,
            registerHash = registerHash,
        )

    fun verifyRegisterCode(registerHash: String, verifyCode: String): Observable<EntityWrapper<AuthData>> =
        auth.verifyRegister(registerHash = registerHash, verifyCode = verifyCode)

    /**
     * The pair's first element is sent as the user's gender and the second as lookGender, and the
     * token is used both as socialNetworkId and inside the da signature.
     */
    fun registerBySocialNetwork(
        email: String,
        firstName: String,
        gender: Pair<Gender, Gender>,
        dateOfBirthday: Long,
        socialNetworks: SocialNetworks,
        token: String,
    ): Observable<EntityWrapper<AuthData>> = auth.signUp(
        email = email,
        name = firstName,
        gender = gender.first,
        lookGender = gender.second,
        birthDate = dateOfBirthday,
        da = buildSocialNetworkHash(
            socialNetwork = socialNetworks,
            email = email,
            socialNetworkId = token,
        ),
        socialNetwork = socialNetworks,
        socialNetworkId = token,
        socialNetworkEmail = email,
        tid = persistentAppPreferences.appsFlyerConversionData ?: "",
        appsflyerDeviceId = eventLogging.getUserId(),
        guestPushId = getFinishRegistrationPushId(),
    )

    fun startSmsRetriever() {
        smsRetriever.startSmsRetriever()
    }

    fun saveUserToken(token: String) {
        userAppPreferences.token = token
    }

    val availableSocialNetworks: List<SocialNetworks>
        get() = arrayListOf<SocialNetworks>().apply {
        add(SocialNetworks.Google)
        add(SocialNetworks.Facebook)
        if (buildConfig.flavors is BuildConfigDataSource.Flavors.Bratevan) {
            add(SocialNetworks.Vkontakte)
            add(SocialNetworks.Odnoklassniki)
        }
        add(SocialNetworks.Tiktok)
        add(SocialNetworks.Telegram)
    }

    /**
     * May be null; it is sent as guestPushId by all three registration paths.
     */
    private fun getFinishRegistrationPushId(): Int? =
        persistentAppPreferences.finishRegistrationPushId

    /**
     * This and the five functions below each start exactly one provider login, the one named in
     * their body, whatever their own name says: Facebook, Telegram, Vkontakte, Tiktok,
     * Odnoklassniki and Google.
     */
    fun loadSocialNetworkProfile() =
        socialNetworksAuth.authByFacebook()

    fun loadSocialNetworkContacts() =
        socialNetworksAuth.authByTelegram()

    fun loadSocialNetworkAvatar() =
        socialNetworksAuth.authByVkontakte()

    fun loadSocialNetworkLocation() =
        socialNetworksAuth.authByTiktok()

    fun loadSocialNetworkStatus() =
        socialNetworksAuth.authByOdnoklassniki()

    fun loadSocialNetworkUser() =
        socialNetworksAuth.authByGoogle()

    /**
     * The email is sent as the generic login field, and agreeOn is passed through unchanged.
     */
    fun loginWithEmail(
        email: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<AuthData>> =
        auth.signInByLogin(
            login = email,
            password = password,
            agreeOn = agreeOn,
        )

    /**
     * Signs in by country code, phone number and password; agreeOn is passed through as in
     * loginWithEmail.
     */
    fun loginWithPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<AuthData>> =
        auth.signInByPhone(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            agreeOn = agreeOn,
        )

    /**
     * Confirms a code sent for the country code and phone number given, returning the auth data on
     * success.
     */
    fun confirmPhoneCode(countryCode: String, phoneNumber: String, code: String): Observable<EntityWrapper<AuthData>> =
        auth.verifyPhone(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            code = code,
        )

    fun submitProfileFields(fieldValue: Map<AuthField, String>) =
        auth.submitFieldValues(fieldValue = fieldValue)

    fun restorePassword(email: String) =
        auth.requestPasswordRecovery(email = email)

    /**
     * Sends nothing itself; it only forwards the country code and number to the auth data source.
     */
    fun requestPhoneCode(countryCode: String, phoneNumber: String) =
        auth.sendPhoneCode(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
        )

    fun confirmEmail(email: String, verifyCode: String): Observable<EntityWrapper<AuthData>> =
        auth.verifyEmail(
            email = email,
            verifyCode = verifyCode,
        )

    /**
     * Despite the login wording, it forwards only the user id and agreement flag to
     * confirmAgreement.
     */
    fun loginByUserId(userId: Int, agreeOn: Boolean) =
        auth.confirmAgreement(
            userId = userId,
            agreeOn = agreeOn,
        )

    /**
     * da uses the same recipe as registration, so the same email, network and id give the same
     * signature when signing in as when signing up.
     */
    fun loginWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        agreeOn: Boolean,
    ) =
        auth.signInWithSocialNetwork(
            socialNetworkData = socialNetworkData,
            da = buildSocialNetworkHash(
                socialNetwork = socialNetworkData.socialNetworks,
                email = socialNetworkData.email,
                socialNetworkId = socialNetworkData.id,
            ),
            agreeOn = agreeOn,
        )

    fun logUserEvent() {
        // The numeric profile id is turned into a string, and the profile is read twice, once for
        // the id and once for the name.
        eventLogging.logUserNameEvent(userId = myProfileDataSource.myProfile.id.toString(), name = myProfileDataSource.myProfile.firstName)
    }

    fun logGenderChoice(genders: Pair<Gender, Gender>, socialNetwork: SocialNetworks?) {
        // Logs the chosen gender pair and optional network against the current profile id, so a
        // profile should be set beforehand.
        eventLogging.logSocialNetworkEvent(
            userId = myProfileDataSource.myProfile.id.toString(),
            genders = genders,
            socialNetwork = socialNetwork,
        )
    }

    /**
     * The type comes from observeAccounts, and a new stream is requested on each access.
     */
    val accounts
        get() = accountsDataSource.observeAccounts()

    fun dismissPopup(popupItem: PopupItem?) {
        // A null popupItem is passed through as is to setMarketingPopup.
        popups.setMarketingPopup(popupItem = popupItem)
    }

    fun resetPreferences() {
        // Clears the snapshot that updateMyProfile saves; the last-email preference is a separate
        // property and is not touched here.
        persistentAppPreferences.clearLastLoginData()
    }

    fun getNetworkHosts() =
        networkHost.hosts

    /**
     * The index refers to a position in the list returned by getNetworkHosts.
     */
    fun selectNetworkHost(index: Int) {
        networkHost.selectHost(index = index)
    }

    val lastLoginData: PersistentAppPreferencesDataSource.LastLoginData?
        get() = persistentAppPreferences.lastLoginData

    val genderPairs: List<Pair<Gender, Gender>>
        get() = arrayListOf<Pair<Gender, Gender>>().apply {
            // A new list is built per read: Gayfriendly gets one pair (Male, Male), Bratevan two
            // opposite-sex pairs, and any other flavor all four combinations.
            when (buildConfig.flavors) {
                BuildConfigDataSource.Flavors.Gayfriendly -> {
                    add(element = Pair(first = Gender.Male, second = Gender.Male))
                }

                BuildConfigDataSource.Flavors.Bratevan -> {
                    add(element = Pair(first = Gender.Male, second = Gender.Female))
                    add(element = Pair(first = Gender.Female, second = Gender.Male))
                }

                else -> {
                    add(element = Pair(first = Gender.Male, second = Gender.Female))
                    add(element = Pair(first = Gender.Female, second = Gender.Male))
                    add(element = Pair(first = Gender.Male, second = Gender.Male))
                    add(element = Pair(first = Gender.Female, second = Gender.Female))
                }
            }
        }

    val isStandardFlavor: Boolean
        get() = when (buildConfig.flavors) {
            // True only for Dateland and Bratevan; every other flavor, Gayfriendly included, gives
            // false.
            BuildConfigDataSource.Flavors.Dateland,
            BuildConfigDataSource.Flavors.Bratevan,
                -> true

            else -> false
        }

    /**
     * Unlike isNetworkReady, this neither toggles debug mode nor shortcuts release builds; it only
     * reads the current host flag.
     */
    fun isHostConfigured(): Boolean =
        networkHost.isDefaultHost

    fun mapGenderForFlavor(gender: Gender): Gender =
        when (gender) {
            // Gayfriendly keeps the gender as it is, and every other flavor flips it: Female under
            // Dateland gives Male, while Male under Gayfriendly stays Male.
            Gender.Female -> when (buildConfig.flavors) {
                BuildConfigDataSource.Flavors.Gayfriendly -> Gender.Female
                else -> Gender.Male
            }

            Gender.Male -> when (buildConfig.flavors) {
                BuildConfigDataSource.Flavors.Gayfriendly -> Gender.Male
                else -> Gender.Female
            }
        }

    /**
     * Joins email (nothing when null), the network key, the network id and buildConfig.apiSecret
     * in that order, then takes md5; with a null email the input starts directly with the network
     * key, and any change in order gives a different hash.
     */
    private fun buildSocialNetworkHash(
        socialNetwork: SocialNetworks,
        email: String?,
        socialNetworkId: String,
    ): String =
        "${email ?: ""}${socialNetwork.socialNetworkToKey()}$socialNetworkId${buildConfig.apiSecret}".md5()

}
