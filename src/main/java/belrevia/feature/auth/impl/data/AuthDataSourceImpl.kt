package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.auth.models.AuthCodeByEmailNetwork
import belrevia.core.network.api.auth.models.AuthCodeByPhoneNetwork
import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.core.network.api.auth.models.RegisterParamsValidateNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.toDateString
import belrevia.core.network.api.toGenderCode
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.socialNetworkToKey
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.auth.impl.domain.models.AuthBySmsCodeData
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthField
import belrevia.feature.auth.impl.domain.models.AuthFieldValidateResult
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.auth.impl.domain.models.EmailVerificationCodeData
import belrevia.feature.auth.impl.domain.models.QuickLoginData
import belrevia.feature.auth.impl.domain.models.toFieldKey
import belrevia.feature.auth.impl.domain.models.toTypeKey
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every Rx method ends in onErrorReturn, so an upstream error reaches subscribers as an
 * EntityWrapper value followed by completion, not as onError.
 */
class AuthDataSourceImpl(
    private val signInApiService: SignInApiService,
    private val memberApiService: MemberApiService,
    private val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource
) : AuthDataSource {

    /**
     * The request waits for the first config event and cannot be sent before one arrives or the
     * stream ends.
     */
    override fun preRegister(
        authType: AuthType,
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String,
        login: String?,
        email: String?,
        phoneNumber: String?,
        countryCode: String?,
        appsflyerDeviceId: String,
        guestPushId: Int?,
        tid: String?,
        socialNetworks: SocialNetworks?,
        socialNetworkId: String?,
        socialNetworkEmail: String?
    ): Observable<EntityWrapper<Unit>> {
        // Falls back to Error when the config stream ends without emitting
        return serverDrivenAppConfigDataSource.observeEvents()
            .first(ServerDrivenAppConfigDataSource.Status.Error)
            .toObservable()
            .flatMap {
                // Only a Success status leads to the request, and its data is sent as
                // appTemplateString. Any other status, including the Error fallback, emits a
                // wrapper with null data and makes no call.
                when (it) {
                    is ServerDrivenAppConfigDataSource.Status.Success -> {
                        signInApiService.preRegister(
                            firstName = firstName,
                            authType = authType.toTypeKey(),
                            gender = gender.toGenderCode(),
                            lookGender = lookGender.toGenderCode(),
                            birthDate = birthDate.toDateString(),
                            password = password,
                            login = login,
                            email = email,
                            phoneNumber = phoneNumber,
                            countryCode = countryCode,
                            appsflyerDeviceId = appsflyerDeviceId,
                            guestPushId = guestPushId,
                            socialNetwork = socialNetworks.socialNetworkToKey(),
                            socialNetworkId = socialNetworkId,
                            socialNetworkEmail = socialNetworkEmail,
                            appTemplateString = it.data,
                            tid = tid
                        )
                            .map { answer -> ResponseToWrapperHandler.fromResponse(answer) { Unit } }
                            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
                    }
                    else -> Observable.just(EntityWrapper.fromData(null))
                }
            }
    }

    override fun signInByPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        // Passing true sends 1 and false sends null. When the response's agreeOn is 1, the first
        // lambda yields AuthData.Agreement, otherwise null; the second maps the payload through
        // toAuthData.
        return signInApiService.authByPhoneNumber(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(
                    answer,
                    { if (answer.agreeOn == 1) AuthData.Agreement else null },
                    { it.toAuthData() }
                )
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    /**
     * This follows the same agreement handling as signInByPhone, with a single login field used
     * for either a login or an email.
     */
    override fun signInByLogin(
        login: String,
        password: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        return signInApiService.authByLoginOrEmail(
            login = login,
            password = password,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(
                    answer,
                    { if (answer.agreeOn == 1) AuthData.Agreement else null },
                    { it.toAuthData() }
                )
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    /**
     * The flow emits Loading first and then exactly one result from the auth-hash call, which
     * always sends agreeOn as null.
     */
    override fun observeRegisterState(hash: String): Flow<ApiResult<AuthData>> = flow {
        emit(ApiResult.Loading)

        val response = memberApiService.authByAuthHash(
            authHash = hash,
            agreeOn = null
        )
        // The user and token must both be present. A null in either throws from !! inside the
        // flow, after Loading has already been emitted.
        emit(
            response.toApiResult(
                networkToDomainsWrapper = { network: AuthDataNetwork ->
                    AuthData.Success(user = network.user!!, token = network.token!!)
                }
            )
        )
    }

    override fun signInWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        da: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        // The !! runs while the request arguments are built, before any Observable exists. A
        // network without a key therefore throws straight to the caller, and onErrorReturn below
        // never sees it.
        return signInApiService.existInSocialNetwork(
            socialNetwork = socialNetworkData.socialNetworks.socialNetworkToKey()!!,
            socialNetworkId = socialNetworkData.id,
            socialNetworkEmail = socialNetworkData.email,
            udid = da,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(
                    answer,
                    { if (answer.agreeOn == 1) AuthData.Agreement else null },
                    { it.toAuthData() }
                )
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    /**
     * This re-authenticates by user id with the agreement flag, using the same
     * Agreement-or-AuthData mapping as the sign-in methods.
     */
    override fun confirmAgreement(
        userId: Int,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        return signInApiService.authByUdid(
            userId = userId,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(
                    answer,
                    { if (answer.agreeOn == 1) AuthData.Agreement else null },
                    { it.toAuthData() }
                )
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun sendPhoneCode(
        countryCode: String,
        phoneNumber: String
    ): Observable<EntityWrapper<AuthBySmsCodeData>> {
        return signInApiService.sendAuthCodeBySms(
            phoneNumber = phoneNumber,
            countryCode = countryCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toAuthBySmsCodeData() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    /**
     * A correct code yields AuthData, or Agreement when the response's agreeOn is 1.
     */
    override fun verifyPhone(
        countryCode: String,
        phoneNumber: String,
        code: String
    ): Observable<EntityWrapper<AuthData>> {
        return signInApiService.checkAuthCodeBySms(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            verifyCode = code
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(
                    answer,
                    { if (answer.agreeOn == 1) AuthData.Agreement else null },
                    { it.toAuthData() }
                )
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun requestRegisterCode(
        registerType: AuthVerifyMethod,
        registerHash: String
    ): Observable<EntityWrapper<AuthVerifyMethod>> {
        // Any method other than Email or Sms is sent as "email". The result still echoes
        // registerType unchanged, so the returned value can differ from what was sent.
        val type = when (registerType) {
            AuthVerifyMethod.Email -> "email"
            AuthVerifyMethod.Sms -> "phone"
            else -> "email"
        }
        return signInApiService.preRegisterResend(
            type = type,
            registerHash = registerHash
        )
            .map { answer -> ResponseToWrapperHandler.fromResponse(answer) { registerType } }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun verifyRegister(
        registerHash: String,
        verifyCode: String
    ): Observable<EntityWrapper<AuthData>> {
        // This uses the register overload that takes the hash and code. Unlike the sms check, it
        // has no Agreement branch.
        return signInApiService.register(
            registerHash = registerHash,
            verifyCode = verifyCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toAuthData() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun requestPasswordRecovery(email: String): Observable<EntityWrapper<EmailVerificationCodeData>> {
        return signInApiService.sendAuthCodeByEmail(email = email)
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toEmailVerificationCodeData() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun verifyEmail(
        email: String,
        verifyCode: String
    ): Observable<EntityWrapper<QuickLoginData>> {
        // The mapping produces QuickLoginData.Success and needs both token and user. A null token
        // or user fails through toQuickLoginData.
        return signInApiService.checkAuthCodeByEmail(
            email = email,
            verifyCode = verifyCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toQuickLoginData() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun signUp(
        email: String,
        name: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String?,
        da: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
        socialNetworkEmail: String?,
        tid: String?,
        appsflyerDeviceId: String,
        guestPushId: Int?
    ): Observable<EntityWrapper<AuthData>> {
        // A null socialNetwork is passed through socialNetworkToKey with no !!, unlike
        // signInWithSocialNetwork.
        val socialNetworkName = socialNetwork.socialNetworkToKey()
        return signInApiService.register(
            email = email,
            name = name,
            gender = gender.toGenderCode(),
            lookGender = lookGender.toGenderCode(),
            birthDate = birthDate.toDateString(),
            password = password,
            tid = tid,
            appsflyerDeviceId = appsflyerDeviceId,
            guestPushId = guestPushId,
            socialNetwork = socialNetworkName,
            socialNetworkId = socialNetworkId,
            socialNetworkEmail = socialNetworkEmail,
            udid = da
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toAuthData() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    override fun submitFieldValues(
        fieldValue: Map<AuthField, String>
    ): Observable<EntityWrapper<AuthFieldValidateResult>> {
        val items = HashMap<String, String>()
        fieldValue.forEach {
            // Each field becomes a bracketed form key. For example, a field whose key is k is sent
            // as "validate_params[k]". If two fields share a key, the one iterated later
            // overwrites the earlier one.
            items["validate_params[${it.key.toFieldKey()}]"] = it.value
        }

        return signInApiService.registerParamsValidate(params = items)
            .map { answer ->
                ResponseToWrapperHandler.fromResponse(answer) { it.toAuthFieldValidateResult() }
            }
            .onErrorReturn { ex -> ex.generateBaseEntityResponseWrapper() }
    }

    /**
     * This throws instead of returning a partial result. It runs inside map, so a null response,
     * token or user fails that step, ahead of the chain's onErrorReturn.
     */
    private fun AuthDataNetwork?.toAuthData(): AuthData {
        val userNetwork = this ?: throw Exception("AuthDataNetwork is null")
        val tokenStr = userNetwork.token ?: throw Exception("AuthDataNetwork > token is null")
        val userDomain = userNetwork.user ?: throw Exception("AuthDataNetwork > user is null")
        return AuthData.Success(user = userDomain, token = tokenStr)
    }

    private fun AuthDataNetwork?.toQuickLoginData(): QuickLoginData.Success {
        val userNetwork = this ?: throw Exception("AuthDataNetwork is null")
        val tokenStr = userNetwork.token ?: throw Exception("AuthDataNetwork > token is null")
        val userDomain = userNetwork.user ?: throw Exception("AuthDataNetwork > user is null")
        return QuickLoginData.Success(user = userDomain, token = tokenStr)
    }

    /**
     * An agreeOn of 1 marks sign-up as Off, carrying the agreement title. Any other value, null
     * included, gives On. Missing strings default to "" and a missing code length to 0.
     */
    fun AuthCodeByPhoneNetwork?.toAuthBySmsCodeData(): AuthBySmsCodeData {
        val networkData = this ?: throw Exception("AuthCodeByPhoneNetwork is null")
        val memberStatus = if (networkData.agreeOn != 1) {
            AuthBySmsCodeData.MemberStatus.On
        } else {
            AuthBySmsCodeData.MemberStatus.Off(networkData.agreeTitle)
        }
        return AuthBySmsCodeData(
            countryCode = networkData.countryCode ?: "",
            ccode = networkData.ccode ?: "",
            phoneNumber = networkData.phoneNumber ?: "",
            verifyCodeLength = networkData.verifyCodeLength ?: 0,
            isSignUpAvailable = memberStatus
        )
    }

    private fun AuthCodeByEmailNetwork.toEmailVerificationCodeData(): EmailVerificationCodeData {
        val networkData = this
        // This reads needAgree, not agreeOn. Only 1 gives Off, and null or any other value gives
        // On.
        val memberStatus = if (networkData.needAgree != 1) {
            EmailVerificationCodeData.MemberStatus.On
        } else {
            EmailVerificationCodeData.MemberStatus.Off(networkData.agreeTitle)
        }
        return EmailVerificationCodeData(
            email = networkData.email ?: "",
            verifyCodeLength = networkData.verifyCodeLength ?: 0,
            isSignUpAvailable = memberStatus
        )
    }

    /**
     * Only fields whose status is exactly "error" are reported, and a null description becomes "".
     * An empty map means no field reported an error, including fields with no result at all.
     */
    private fun RegisterParamsValidateNetwork.toAuthFieldValidateResult(): AuthFieldValidateResult {
        val emptyAuthPairList = HashMap<AuthField, String>()
        if (nameResult?.status == "error") {
            emptyAuthPairList[AuthField.FirstName] = nameResult!!.description ?: ""
        }
        if (genderResult?.status == "error") {
            emptyAuthPairList[AuthField.Gender] = genderResult!!.description ?: ""
        }
        if (dobResult?.status == "error") {
            emptyAuthPairList[AuthField.BirthDate] = dobResult!!.description ?: ""
        }
        if (passwordResult?.status == "error") {
            emptyAuthPairList[AuthField.Password] = passwordResult!!.description ?: ""
        }
        return AuthFieldValidateResult(fieldResult = emptyAuthPairList)
    }
}
