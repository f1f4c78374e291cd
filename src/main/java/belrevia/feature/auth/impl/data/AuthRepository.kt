package belrevia.feature.auth.impl.data

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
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

class AuthRepository(
    private val persistentAppPreferences: PersistentAppPreferencesDataSource,
    private val userAppPreferences: UserAppPreferencesDataSource,
    private val buildConfig: BuildConfigDataSource,
    private val networkHost: NetworkHostDataStore,
    private val socialNetworksAuth: SocialNetworksAuthDataSource,
    private val auth: AuthDataSource,
    private val myProfile: MyProfileDataSource,
    private val accounts: AccountsDataSource,
    private val eventLogging: EventLoggingDataSource,
    private val photos: PhotosDataSource,
    private val popups: PopupDataStore,
    private val globalNews: GlobalNewsDataSource,
    private val smsRetriever: SmsRetrieverDataSource,
    private val serverDrivenAppConfig: ServerDrivenAppConfigDataSource,
) {

    // Release builds are always ready; otherwise the debug host switch runs first.
    val networkReady: Boolean
        get() = if (buildConfig.isRelease) {
            true
        } else {
            networkHost.toggleDebugMode()
            networkHost.isDefaultHost
        }

    fun getPersistentId(): String =
        persistentAppPreferences.lastLoginEmail

    fun setLastEmail(email: String) {
        persistentAppPreferences.lastLoginEmail = email
    }

    fun getMyProfile(): MyProfile =
        myProfile.myProfile

    fun setMyProfile(user: User, source: MyProfile.Source) {
        myProfile.setMyProfile(user = user, updateSource = source)
    }

    fun updateMyProfile(source: MyProfile.Source): Observable<EntityWrapper<User>> =
        myProfile.observeMyProfile(source).asObservable().flatMap {
            when (val response = it) {
                ApiResult.Loading -> Observable.empty()
                is ApiResult.NetworkError -> Observable.just(EntityWrapper(EntityWrapper.State.InternetError, null))
                is ApiResult.ServiceError -> Observable.just(EntityWrapper(EntityWrapper.State.ServiceError(response.error), null))
                is ApiResult.Success -> Observable.just(EntityWrapper(EntityWrapper.State.Success, response.data))
            }
        }

    fun getGlobalNews(): Observable<Any> =
        globalNews.observeNews()

    fun sendLoginEvent() {
        globalNews.sendNews(news = LoginEvent)
    }

    fun getServerConfig(): Observable<ServerDrivenAppConfigDataSource.Status> =
        serverDrivenAppConfig.observeStatus()

    fun uploadPhotoByUrl(socialNetwork: SocialNetworks, socialNetworkId: String, url: String) {
        photos.uploadByUrl(
            url = url,
            albumId = "after_register_avatar",
            socialNetwork = socialNetwork,
            socialNetworkId = socialNetworkId
        )
            .doOnError { it.printStackTrace() }
            .subscribe()
    }

    fun signUpWithEmail(
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String,
        email: String,
        socialNetworkEmail: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
    ): Observable<AuthDataSource.CheckStatus> =
        auth.preRegister(
            authType = AuthType.Email,
            name = firstName,
            gender = gender,
            lookGender = lookGender,
            birthDateMillis = birthDate,
            password = password,
            email = email,
            appsflyerId = persistentAppPreferences.appsFlyerConversionData,
            firebaseId = eventLogging.userId,
            installs = getAppLaunchCount(),
            socialHash = socialNetwork?.let { network ->
                socialNetworkId?.let { id ->
                    buildSocialNetworkHash(
                        socialNetwork = network,
                        email = socialNetworkEmail,
                        socialNetworkId = id,
                    )
                }
            },
            socialNetworks = socialNetwork,
            socialNetworksId = socialNetworkId,
            socialNetworksEmail = socialNetworkEmail,
        )

    fun signUpWithPhone(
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
    ): Observable<AuthDataSource.CheckStatus> = auth.preRegister(
        authType = AuthType.Phone,
        name = firstName,
        gender = gender,
        lookGender = lookGender,
        birthDateMillis = birthDate,
        password = password,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        appsflyerId = persistentAppPreferences.appsFlyerConversionData,
        firebaseId = eventLogging.userId,
        installs = getAppLaunchCount(),
        socialHash = socialNetwork?.let { network ->
            socialNetworkId?.let { id ->
                buildSocialNetworkHash(
                    socialNetwork = network,
                    email = socialNetworkEmail,
                    socialNetworkId = id,
                )
            }
        },
        socialNetworks = socialNetwork,
        socialNetworksId = socialNetworkId,
        socialNetworksEmail = socialNetworkEmail,
    )

    fun requestRegisterCode(registerType: AuthVerifyMethod, registerHash: String) =
        auth.requestRegisterCode(
            registerType = registerType,
            hash = registerHash,
        )

    fun verifyRegister(registerHash: String, verifyCode: String): Observable<EntityWrapper<User>> =
        auth.verifyRegister(hash = registerHash, code = verifyCode)

    fun registerBySocialNetworks(
        email: String,
        firstName: String,
        gender: Pair<Gender, Gender>,
        birthDate: Long,
        socialNetwork: SocialNetworks,
        socialNetworkId: String,
    ): Observable<EntityWrapper<User>> = auth.signUp(
        user = email,
        userName = firstName,
        gender = gender.first,
        lookGender = gender.second,
        birthDateMillis = birthDate,
        socialHash = buildSocialNetworkHash(
            socialNetwork = socialNetwork,
            email = email,
            socialNetworkId = socialNetworkId,
        ),
        socialNetworks = socialNetwork,
        socialNetworksId = socialNetworkId,
        socialNetworksEmail = email,
        appsFlyerConversionData = persistentAppPreferences.appsFlyerConversionData,
        firebaseId = eventLogging.userId,
        installs = getAppLaunchCount(),
    )

    fun startSmsRetrieverListening() {
        smsRetriever.startSmsRetriever()
    }

    fun setUserToken(token: String) {
        userAppPreferences.token = token
    }

    fun getAvailableSocialNetworks(): List<SocialNetworks> = arrayListOf<SocialNetworks>().apply {
        add(SocialNetworks.Google)
        add(SocialNetworks.Facebook)
        if (buildConfig.flavors is BuildConfigDataSource.Flavors.Bratevan) {
            add(SocialNetworks.Vkontakte)
            add(SocialNetworks.Odnoklassniki)
        }
        add(SocialNetworks.Tiktok)
        add(SocialNetworks.Telegram)
    }

    private fun getAppLaunchCount(): Int? =
        persistentAppPreferences.finishRegistrationPushId

    fun socialAuthGetProfile() =
        socialNetworksAuth.getProfile()

    fun socialAuthGetUsers() =
        socialNetworksAuth.getUsers()

    fun socialAuthGetAvatar() =
        socialNetworksAuth.getAvatar()

    fun socialAuthGetLocation() =
        socialNetworksAuth.getLocation()

    fun socialAuthGetStatus() =
        socialNetworksAuth.getStatus()

    fun socialAuthGetUser() =
        socialNetworksAuth.getUser()

    fun signInByEmail(
        login: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<Pair<User, String?>> =
        auth.signInByLogin(
            login = login,
            password = password,
            keepMeLoggedIn = agreeOn,
        )

    fun signInByPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<Pair<User, String?>> =
        auth.signInByPhone(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            keepMeLoggedIn = agreeOn,
        )

    fun phoneAuthVerify(countryCode: String, phoneNumber: String, code: String): Observable<Pair<User, String?>> =
        auth.verifyPhone(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            code = code,
        )

    fun submitFieldValues(fieldValue: Map<AuthDataSource.CheckStatus.Field, String>): Observable<AuthDataSource.CheckStatus> =
        auth.submitFieldValues(fieldValues = fieldValue)

    fun passwordRecovery(email: String): Observable<Unit> =
        auth.requestPasswordRecovery(emailOrPhone = email)

    fun passwordRecoveryByPhone(countryCode: String, phoneNumber: String) =
        auth.requestPasswordRecoveryByPhone(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
        )

    fun emailVerificationAuth(email: String, verifyCode: String): Observable<Pair<User, String?>> =
        auth.verifyEmail(
            email = email,
            hash = verifyCode,
        )

    fun acceptLegalDocuments(userId: Int, agreeOn: Boolean): Observable<Pair<User, String?>> =
        auth.confirmAgreement(
            userId = userId,
            acceptLegalDocuments = agreeOn,
        )

    fun signInWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        agreeOn: Boolean,
    ): Observable<Pair<User, String?>> =
        auth.signInWithSocialNetwork(
            socialNetworkData = socialNetworkData,
            socialHash = buildSocialNetworkHash(
                socialNetwork = socialNetworkData.socialNetworks,
                email = socialNetworkData.email,
                socialNetworkId = socialNetworkData.id,
            ),
            acceptLegalDocuments = agreeOn,
        )

    fun saveEventUserName() {
        eventLogging.onLoginSuccess(userId = myProfile.myProfile.id.toString(), userName = myProfile.myProfile.name)
    }

    fun saveEventLookGender(genders: Pair<Gender, Gender>, socialNetwork: SocialNetworks?) {
        eventLogging.onSocialNetworksGenderChoiceSuccess(
            userId = myProfile.myProfile.id.toString(),
            gender = genders,
            socialNetwork = socialNetwork,
        )
    }

    fun getAccountsFlow() =
        accounts.observeAccounts()

    fun dismissPopup(popupItem: PopupItem?) {
        popups.setAccountPopup(popupItem = popupItem)
    }

    fun resetAppPreferences() {
        persistentAppPreferences.reset()
    }

    fun getNetworkHostEntries() =
        networkHost.hosts

    fun selectNetworkHost(index: Int) {
        networkHost.selectHost(index = index)
    }

    fun getLastLoginData(): PersistentAppPreferencesDataSource.LastLoginData =
        persistentAppPreferences.lastLoginData

    fun getGenderPairs(): List<Pair<Gender, Gender>> =
        arrayListOf<Pair<Gender, Gender>>().apply {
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

    fun isStandardFlavor(): Boolean =
        when (buildConfig.flavors) {
            BuildConfigDataSource.Flavors.Dateland,
            BuildConfigDataSource.Flavors.Bratevan,
                -> true

            else -> false
        }

    fun hostConfigured(): Boolean =
        networkHost.isDefaultHost

    fun isMale(gender: Gender): Gender =
        when (gender) {
            Gender.Female -> when (buildConfig.flavors) {
                BuildConfigDataSource.Flavors.Gayfriendly -> Gender.Female
                else -> Gender.Male
            }

            Gender.Male -> when (buildConfig.flavors) {
                BuildConfigDataSource.Flavors.Gayfriendly -> Gender.Male
                else -> Gender.Female
            }
        }

    private fun buildSocialNetworkHash(
        socialNetwork: SocialNetworks,
        email: String?,
        socialNetworkId: String,
    ): String =
        "${email ?: ""}${socialNetwork.socialNetworkToKey()}$socialNetworkId${buildConfig.apiSecret}".md5()

}
