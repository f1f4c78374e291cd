/*
 * Contract for the auth feature's server calls. It covers sign-in by login, phone or social
 * network, agreement confirmation, field validation, the pre-register, code-request and verify
 * steps of registration, sign-up, email and phone verification, and password recovery. Every call
 * except observeRegisterState returns an RxJava Observable of EntityWrapper. observeRegisterState
 * returns a coroutine Flow of ApiResult instead, so callers have to bridge both async styles.
 */
package belrevia.feature.auth.impl.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.models.AuthBySmsCodeData
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthField
import belrevia.feature.auth.impl.domain.models.AuthFieldValidateResult
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.auth.impl.domain.models.EmailVerificationCodeData
import belrevia.feature.auth.impl.domain.models.PreRegisterResendResult
import belrevia.feature.auth.impl.domain.models.QuickLoginData
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

interface AuthDataSource {
    /**
     * Result of a social-network sign-in. NotFound carries no data, so the caller gets no
     * AuthData, while Exist carries the AuthData to continue with.
     */
    sealed class ExistInSocialNetwork {
        data object NotFound : ExistInSocialNetwork()

        data class Exist(
            val authData: AuthData,
        ) : ExistInSocialNetwork()
    }

    fun signInByLogin(
        login: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<AuthData>>

    fun signInByPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<AuthData>>

    /**
     * Takes a numeric userId rather than credentials and yields QuickLoginData instead of
     * AuthData.
     */
    fun confirmAgreement(
        userId: Int,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<QuickLoginData>>

    fun submitFieldValues(fieldValue: Map<AuthField, String>): Observable<EntityWrapper<AuthFieldValidateResult>>

    fun observeRegisterState(
        hash: String,
    ): Flow<ApiResult<AuthData>>

    /**
     * Both this call and verifyRegister take a registerHash, so a caller has to keep that value
     * between requesting a code and verifying it.
     */
    fun requestRegisterCode(
        registerType: AuthVerifyMethod,
        registerHash: String,
    ): Observable<EntityWrapper<PreRegisterResendResult>>

    fun verifyRegister(
        registerHash: String,
        verifyCode: String,
    ): Observable<EntityWrapper<AuthData>>

    fun verifyPhone(
        countryCode: String,
        phoneNumber: String,
        code: String,
    ): Observable<EntityWrapper<AuthData>>

    fun sendPhoneCode(
        countryCode: String,
        phoneNumber: String,
    ): Observable<EntityWrapper<AuthBySmsCodeData>>

    /**
     * Parameters with defaults sit between required ones, for example tid and the device id follow
     * email and phone. Callers must therefore pass tid and everything after it by name. Overriding
     * implementations inherit these defaults, and Kotlin forbids them from declaring their own.
     */
    fun preRegister(
        authType: AuthType,
        firstName: String,
        gender: Gender,
        lookGender: Gender,
        birthDate: Long,
        password: String?,
        email: String? = null,
        countryCode: String? = null,
        phoneNumber: String? = null,
        tid: String,
        appsflyerDeviceId: String,
        guestPushId: Int?,
        da: String? = null,
        socialNetwork: SocialNetworks? = null,
        socialNetworkId: String? = null,
        socialNetworkEmail: String? = null,
        rndstr: String? = null,
    ): Observable<EntityWrapper<AuthPreRegisterResult>>

    /**
     * Unlike preRegister, this call takes nullable name, gender and lookGender and has no
     * authType, phone fields or rndstr. The same named-argument rule applies from tid onward.
     */
    fun signUp(
        email: String?,
        name: String?,
        gender: Gender?,
        lookGender: Gender?,
        birthDate: Long,
        password: String? = null,
        da: String? = null,
        socialNetwork: SocialNetworks? = null,
        socialNetworkId: String? = null,
        socialNetworkEmail: String? = null,
        tid: String,
        appsflyerDeviceId: String,
        guestPushId: Int?
    ): Observable<EntityWrapper<AuthData>>

    fun verifyEmail(
        email: String,
        verifyCode: String,
    ): Observable<EntityWrapper<AuthData>>

    fun requestPasswordRecovery(email: String): Observable<EntityWrapper<EmailVerificationCodeData>>

    /**
     * Here da and agreeOn are non-null, whereas preRegister and signUp make da optional. The
     * result is wrapped as ExistInSocialNetwork rather than AuthData, so an unknown account
     * arrives as a normal NotFound value rather than an error.
     */
    fun signInWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        da: String,
        agreeOn: Boolean,
    ): Observable<EntityWrapper<ExistInSocialNetwork>>
}
