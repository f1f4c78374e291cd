/*
 * Turns every sign-in, registration, code verification and field check into one call on the
 * sign-in or member API service, and hands back the answer as a domain wrapper. Most methods share
 * one pipeline: call the service Observable, pass the raw answer to
 * ResponseToWrapperHandler.fromResponseWith (sometimes with a status object built from the same
 * answer) together with a mapper, cast the result with typed(), and replace any error in the
 * stream with a wrapper from an error mapper. preRegister first waits for the server-driven app
 * config to settle before sending anything. observeRegisterState returns a coroutine Flow of
 * ApiResult rather than an Observable. The public helpers at the end convert network models into
 * domain models and throw when required data is missing.
 */
package belrevia.feature.auth.impl.data

import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.auth.models.AuthCodeByEmailNetwork
import belrevia.core.network.api.auth.models.AuthCodeByPhoneNetwork
import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.core.network.api.auth.models.AuthPreRegisterNetwork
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
import belrevia.feature.auth.impl.domain.AuthDataSource.ExistInSocialNetwork
import belrevia.feature.auth.impl.domain.models.AuthBySmsCodeData
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthField
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult
import belrevia.feature.auth.impl.domain.models.AuthFieldValidateResult
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.auth.impl.domain.models.EmailVerificationCodeData
import belrevia.feature.auth.impl.domain.models.PreRegisterResendResult
import belrevia.feature.auth.impl.domain.models.QuickLoginData
import belrevia.feature.auth.impl.domain.models.toFieldKey
import belrevia.feature.auth.impl.domain.models.toTypeKey
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.server_driven_app_config.api.domain.models.AppConfig
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state of its own; the app-config data source is read both as a status stream
 * and through the current value of its statusRelay.
 */
class AuthDataSourceImpl(
    private val signInApiService: SignInApiService,
    private val memberApiService: MemberApiService,
    private val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource
) : AuthDataSource {

    /**
     * Statuses other than Success or Error are skipped by the filter, and first takes a single
     * one, so each subscription sends at most one pre-registration request; birthDate is a Long
     * turned into the API date string by toDateString.
     */
    override fun preRegister(
        authType: AuthType,
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String?,
        email: String?,
        countryCode: String?,
        phoneNumber: String?,
        tid: String,
        appsflyerDeviceId: String,
        guestPushId: Int?,
        da: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
        socialNetworkEmail: String?,
        rndstr: String?
    ): Observable<EntityWrapper<AuthPreRegisterResult>> {
        // Falls back to Error when the config stream ends without emitting
        return (serverDrivenAppConfigDataSource.observeStatus() as Observable<ServerDrivenAppConfigDataSource.Status<*>>)
            .filter { it is ServerDrivenAppConfigDataSource.Status.Success || it is ServerDrivenAppConfigDataSource.Status.Error }
            .first(ServerDrivenAppConfigDataSource.Status.Error)
            .toObservable()
            .flatMap {
                // Only a Success status leads to the request, and its config id is sent as
                // rndstr. Any other status, including the Error fallback, emits a wrapper with
                // null data and makes no call.
                when (it) {
                    is ServerDrivenAppConfigDataSource.Status.Success -> {
                        // An explicit rndstr argument wins; only when it is null is configId used,
                        // and it is read from statusRelay's current value rather than from the
                        // Success item in it, so null is sent if the relay no longer holds a
                        // Success; a failing request is replaced by PreRegisterErrorMapper's
                        // wrapper.
                        signInApiService.taskPreRegister(
                            name = firstName,
                            registerType = authType.toTypeKey(),
                            gender = gender.toGenderCode(),
                            lookGender = lookGender.toGenderCode(),
                            dob = birthDate.toDateString(),
                            password = password,
                            email = email,
                            number = phoneNumber,
                            countryCode = countryCode,
                            tid = tid,
                            appsflyerDeviceId = appsflyerDeviceId,
                            guestPushId = guestPushId,
                            socialNetworkName = socialNetwork.socialNetworkToKey(),
                            socialNetworkId = socialNetworkId,
                            emailSnOrigin = socialNetworkEmail,
                            rndstr = rndstr ?: (serverDrivenAppConfigDataSource.statusRelay.value as? ServerDrivenAppConfigDataSource.Status.Success<AppConfig>)?.data?.configId,
                            da = da
                        )
                            .map { answer: AuthPreRegisterNetwork -> PreRegisterMapper(answer).typed<AuthPreRegisterResult>() }
                            .onErrorReturn { ex -> PreRegisterErrorMapper(ex) }
                    }
                    else -> Observable.just(EntityWrapper<AuthPreRegisterResult>(EntityWrapper.State.ServiceError(null)))
                }
            }
    }

    /**
     * The status object built from the raw answer goes to fromResponseWith together with the
     * mapper lambda, so both inspect the same answer before typed() casts the result to AuthData.
     */
    override fun signInByPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        // Passing true sends 1 and false sends null. The alert codes member_is_off and
        // member_is_ban give their AuthData; otherwise the payload maps through mapAuthSuccess.
        return signInApiService.taskAuthByPhoneNumber(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            password = password,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, AuthDataStatusByPhone(answer)) {
                    // A mapper instance is built from this and applied to the raw answer; anything
                    // it throws inside the map step ends up in SignInByPhoneNumberErrorHandler
                    // through onErrorReturn.
                    SignInByPhoneNumberMapper(this)(answer)
                }.typed<AuthData>()
            }
            .onErrorReturn { SignInByPhoneNumberErrorHandler(it) }
    }

    /**
     * This follows the same alert handling as signInByPhone, with a single login field used for
     * either a login or an email.
     */
    override fun signInByLogin(
        login: String,
        password: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<AuthData>> {
        // Uses the same AuthDataStatusByEmail status object as verifyEmail, but a different
        // mapper, AuthDataMapperByLogin.
        return signInApiService.taskAuthByLoginOrEmail(
            login = login,
            password = password,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, AuthDataStatusByEmail(answer)) {
                    AuthDataMapperByLogin(this)(answer)
                }.typed<AuthData>()
            }
            .onErrorReturn { SignInByEmailOrLoginErrorMapper(it) }
    }

    /**
     * The flow emits Loading, then one result of the auth-hash call, which always sends agreeOn as
     * null. The user and token must both be present.
     */
    override fun observeRegisterState(hash: String): Flow<ApiResult<AuthData>> = flow {
        // Loading is emitted before the suspending call, so a collector sees it even when the
        // request later fails.
        emit(ApiResult.Loading)
        // The flow is cold, so every new collection repeats this request; nothing here catches an
        // exception it throws, and such an exception reaches the collector.
        val response = memberApiService.taskAuthByAuthHash(
            secureAuthHash = hash,
            agreeOn = null
        )
        // Exactly one result follows Loading, converted by toApiResult with
        // AuthNetworkToSuccessMapper.
        emit(response.toApiResult(AuthNetworkToSuccessMapper))
    }

    /**
     * Precondition: the social network must map to a non-null key. The !! runs while the call
     * arguments are built, before any Observable exists, so a null key throws straight to the
     * caller instead of reaching SignInBySocialNetworkErrorHandler.
     */
    override fun signInWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        da: String,
        agreeOn: Boolean
    ): Observable<EntityWrapper<ExistInSocialNetwork>> {
        return signInApiService.taskExistInSocialNetwork(
            socialNetworkName = socialNetworkData.socialNetworks.socialNetworkToKey()!!,
            socialNetworkId = socialNetworkData.id,
            socialNetworkEmail = socialNetworkData.email,
            da = da,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, SignInBySocialNetworkCheck(answer)) {
                    // The mapper result is cast to ExistInSocialNetwork, the nested result type
                    // declared on AuthDataSource.
                    SignInBySocialNetworkMapper(this)(answer)
                }.typed<ExistInSocialNetwork>()
            }
            .onErrorReturn { SignInBySocialNetworkErrorHandler(it) }
    }

    /**
     * This re-authenticates by user id with the agreement flag; member_is_off and
     * invalid_credentials give their QuickLoginData.
     */
    override fun confirmAgreement(
        userId: Int,
        agreeOn: Boolean
    ): Observable<EntityWrapper<QuickLoginData>> {
        // The user id is sent as memberId, and the same true-to-1, false-to-null rule applies to
        // agreeOn.
        return signInApiService.taskAuthByUDID(
            memberId = userId,
            agreeOn = if (agreeOn) 1 else null
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, SignInByUdidCheck(answer)) {
                    SignInByUdidMapper(this)(answer)
                }.typed<QuickLoginData>()
            }
            .onErrorReturn { SignInByUdidErrorHandler(it) }
    }

    /**
     * Unlike the sign-in methods, no status object is passed to fromResponseWith here; only
     * AuthCodeByPhoneMapper shapes the answer into AuthBySmsCodeData.
     */
    override fun sendPhoneCode(
        countryCode: String,
        phoneNumber: String
    ): Observable<EntityWrapper<AuthBySmsCodeData>> {
        return signInApiService.taskSendAuthCodeBySMS(
            number = phoneNumber,
            countryCode = countryCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { AuthCodeByPhoneMapper(this)(answer) }
                    .typed<AuthBySmsCodeData>()
            }
            .onErrorReturn { SmsCodeErrorMapper(it) }
    }

    /**
     * A correct code yields AuthData, or MemberIsOff for the member_is_off alert. agree_on is
     * always sent as 1.
     */
    override fun verifyPhone(
        countryCode: String,
        phoneNumber: String,
        code: String
    ): Observable<EntityWrapper<AuthData>> {
        // Country code, number and entered code are sent together; SignInBySmsCodeCheck inspects
        // the answer next to SignInBySmsCodeMapper.
        return signInApiService.taskCheckAuthCodeBySMS(
            countryCode = countryCode,
            number = phoneNumber,
            code = code
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, SignInBySmsCodeCheck(answer)) {
                    SignInBySmsCodeMapper(this)(answer)
                }.typed<AuthData>()
            }
            .onErrorReturn { SignInBySmsCodeErrorHandler(it) }
    }

    /**
     * The mapper receives the original registerType, not the string sent, so the result shape
     * follows the caller's method even when the request fell back to "email".
     */
    override fun requestRegisterCode(
        registerType: AuthVerifyMethod,
        registerHash: String
    ): Observable<EntityWrapper<PreRegisterResendResult>> {
        // Any method other than Email or Sms is sent as "email", and the result then carries the
        // email form.
        val type = when (registerType) {
            AuthVerifyMethod.Email -> "email"
            // Sms is sent under the API name "phone".
            AuthVerifyMethod.Sms -> "phone"
            else -> "email"
        }
        // The answer goes straight to PreRegisterResendMapper without fromResponseWith, in the
        // same way preRegister maps its answer.
        return signInApiService.taskPreRegisterResend(
            registerType = type,
            registerHash = registerHash
        )
            .map { answer -> PreRegisterResendMapper(registerType)(answer).typed<PreRegisterResendResult>() }
            .onErrorReturn { PreRegisterResendErrorMapper(it) }
    }

    /**
     * Completes a registration with the hash from pre-registration and the code the user received;
     * it calls the taskRegister overload that takes only these two values.
     */
    override fun verifyRegister(
        registerHash: String,
        verifyCode: String
    ): Observable<EntityWrapper<AuthData>> {
        return signInApiService.taskRegister(
            registerHash = registerHash,
            verificationCode = verifyCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { SignUpStepMapper(this)(answer) }
                    .typed<AuthData>()
            }
            .onErrorReturn { SignUpStepErrorHandler(it) }
    }

    override fun requestPasswordRecovery(email: String): Observable<EntityWrapper<EmailVerificationCodeData>> {
        // Requests a verification code by email; the answer becomes EmailVerificationCodeData, and
        // the agreement status in it comes from the needAgree flag in the answer.
        return signInApiService.taskSendAuthCodeByEmail(email = email)
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { AuthCodeByEmailMapper(this)(answer) }
                    .typed<EmailVerificationCodeData>()
            }
            .onErrorReturn { EmailCodeErrorMapper(it) }
    }

    override fun verifyEmail(
        email: String,
        verifyCode: String
    ): Observable<EntityWrapper<AuthData>> {
        // The mapping produces AuthData.Success and needs both token and user. A null token or
        // user fails through mapAuthData.
        return signInApiService.taskCheckAuthCodeByEmail(
            email = email,
            code = verifyCode
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer, AuthDataStatusByEmail(answer)) {
                    // This is a different mapper from the AuthDataMapperByLogin used by
                    // signInByLogin, although both share the AuthDataStatusByEmail status object.
                    AuthDataMapper(this)(answer)
                }.typed<AuthData>()
            }
            .onErrorReturn { SignInByEmailCodeErrorMapper(it) }
    }

    /**
     * Direct registration without a hash; gender and lookGender are optional and sent as null when
     * absent, while birthDate is always converted.
     */
    override fun signUp(
        email: String?,
        name: String?,
        gender: Gender?,
        lookGender: Gender?,
        birthDate: Long,
        password: String?,
        da: String?,
        socialNetwork: SocialNetworks?,
        socialNetworkId: String?,
        socialNetworkEmail: String?,
        tid: String,
        appsflyerDeviceId: String,
        guestPushId: Int?
    ): Observable<EntityWrapper<AuthData>> {
        // The key is computed on a possibly null network and passed on as is, unlike
        // signInWithSocialNetwork, which requires it to be non-null.
        val socialNetworkName = socialNetwork.socialNetworkToKey()
        return signInApiService.taskRegister(
            email = email,
            name = name,
            gender = gender?.toGenderCode(),
            lookGender = lookGender?.toGenderCode(),
            dob = birthDate.toDateString(),
            password = password,
            tid = tid,
            appsflyerDeviceId = appsflyerDeviceId,
            guestPushId = guestPushId,
            socialNetworkName = socialNetworkName,
            socialNetworkId = socialNetworkId,
            emailSnOrigin = socialNetworkEmail,
            da = da
        )
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { SignUpMapper(this)(answer) }
                    .typed<AuthData>()
            }
            .onErrorReturn { SignUpErrorHandler(it) }
    }

    override fun submitFieldValues(
        fieldValue: Map<AuthField, String>
    ): Observable<EntityWrapper<AuthFieldValidateResult>> {
        // Each field becomes a form-style key, so a field key k is sent as validate_params[k]; an
        // empty input map sends an empty parameter map.
        val items = HashMap<String, String>()
        fieldValue.forEach {
            // If two fields gave the same key, the later one in iteration order would overwrite
            // the earlier one.
            items["validate_params[${it.key.toFieldKey()}]"] = it.value
        }

        return signInApiService.taskRegisterParamsValidate(checkParams = items)
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { RegisterParamsValidateMapper(this)(answer) }
                    .typed<AuthFieldValidateResult>()
            }
            .onErrorReturn { RegisterParamsValidateErrorMapper(it) }
    }

    /**
     * This throws instead of returning a partial result. It runs inside fromResponseWith, so a
     * null token or user becomes a service error.
     */
    fun mapAuthData(network: AuthDataNetwork): AuthData = network.mapAuthSuccess()

    /**
     * Declared on a nullable receiver so it can be called on a missing answer; checks run in the
     * order answer, token, user, and the first missing one throws a plain Exception whose message
     * names it.
     */
    fun AuthDataNetwork?.mapAuthSuccess(): AuthData {
        val userNetwork = this ?: throw Exception("AuthDataNetwork is null")
        val tokenStr = userNetwork.token ?: throw Exception("AuthDataNetwork > token is null")
        val userDomain = userNetwork.user ?: throw Exception("AuthDataNetwork > user is null")
        return AuthData.Success(user = userDomain, token = tokenStr)
    }

    /**
     * Applies the same three checks in the same order as mapAuthSuccess, but builds
     * QuickLoginData.Success for the quick-login path.
     */
    fun AuthDataNetwork?.mapQuickLoginSuccess(): QuickLoginData.Success {
        val userNetwork = this ?: throw Exception("AuthDataNetwork is null")
        val tokenStr = userNetwork.token ?: throw Exception("AuthDataNetwork > token is null")
        val userDomain = userNetwork.user ?: throw Exception("AuthDataNetwork > user is null")
        return QuickLoginData.Success(user = userDomain, token = tokenStr)
    }

    fun toAuthBySmsCodeData(network: AuthCodeByPhoneNetwork?): AuthBySmsCodeData {
        val networkData = network ?: throw Exception("AuthCodeByPhoneNetwork is null")
        // Only agreeOn equal to 1 means the member still has to agree: 1 gives Off with
        // agreeTitle, while 0, any other number or null gives On.
        val memberStatus = if (networkData.agreeOn != 1) {
            AuthBySmsCodeData.MemberStatus.On
        } else {
            AuthBySmsCodeData.MemberStatus.Off(networkData.agreeTitle)
        }
        // Missing strings become empty and a missing code length becomes 0, so the result is
        // always complete once network is non-null.
        return AuthBySmsCodeData(
            countryCode = networkData.countryCode ?: "",
            phoneCode = networkData.ccode ?: "",
            phoneNumber = networkData.phoneNumber ?: "",
            verificationCodeLength = networkData.verifyCodeLength ?: 0,
            memberStatus = memberStatus
        )
    }

    fun mapAuthCodeByEmail(network: AuthCodeByEmailNetwork): EmailVerificationCodeData {
        val networkData = network
        // Same rule as the SMS path, based on needAgree: only 1 gives Off(agreeTitle).
        val memberStatus = if (networkData.needAgree != 1) {
            EmailVerificationCodeData.MemberStatus.On
        } else {
            EmailVerificationCodeData.MemberStatus.Off(networkData.agreeTitle)
        }
        return EmailVerificationCodeData(
            email = networkData.email ?: "",
            verifyCodeLength = networkData.verifyCodeLength ?: 0,
            memberStatus = memberStatus
        )
    }

    /**
     * Only a status of exactly "error" records a field; a null result or any other status leaves
     * the field out, so an empty errors map means none of the four fields failed. For example, a
     * name result with status "error" and a null description gives FirstName mapped to "".
     */
    fun mapRegisterParamsValidate(network: RegisterParamsValidateNetwork): AuthFieldValidateResult = with(network) {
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
        return AuthFieldValidateResult(errors = emptyAuthPairList)
    }

    /**
     * The cast is unchecked because the type argument is erased at runtime; it relies on the
     * mapper having produced data of type T, and a mismatch would surface only where the data is
     * later read as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> EntityWrapper<Any?>.typed(): EntityWrapper<T> = this as EntityWrapper<T>
}
