package belrevia.feature.auth.impl.domain

import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

interface AuthDataSource {
    /**
     * NotFound carries no data; only Exist holds AuthData.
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
    ): Observable<AuthData>

    fun signInByPhone(
        countryCode: String,
        phoneNumber: String,
        password: String,
        agreeOn: Boolean,
    ): Observable<AuthData>

    fun confirmAgreement(
        userId: Int,
        agreeOn: Boolean,
    ): Observable<AuthData>

    fun submitFieldValues(fieldValue: Map<String, String>): Observable<Unit>

    /**
     * This is the one call returning a coroutine Flow rather than an RxJava Observable.
     */
    fun observeRegisterState(
        hash: String,
    ): Flow<Pair<Boolean, Int>>

    fun requestRegisterCode(
        registerType: AuthVerifyMethod,
        registerHash: String,
    ): Observable<Boolean>

    fun verifyRegister(
        registerHash: String,
        verifyCode: String,
    ): Observable<Unit>

    fun verifyPhone(
        countryCode: String,
        phoneNumber: String,
        code: String,
    ): Observable<AuthData>

    fun sendPhoneCode(
        countryCode: String,
        phoneNumber: String,
    ): Observable<RegisterResponse>

    /**
     * tid and appsflyerDeviceId are required after defaulted parameters, so positional calls must
     * pass every argument; named arguments avoid that. guestPushId has no default, so callers must
     * pass it even when null.
     */
    fun preRegister(
        authType: AuthType?,
        firstName: String?,
        gender: Gender?,
        lookGender: Gender?,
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
        socialNetworkEmail: String? = null
    ): Observable<RegisterResponse>

    /**
     * As with preRegister, the required tid, appsflyerDeviceId and guestPushId follow defaulted
     * parameters and are passed by name in practice.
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
    ): Observable<AuthData>

    fun verifyEmail(
        email: String,
        verifyCode: String,
    ): Observable<AuthData>

    fun requestPasswordRecovery(email: String): Observable<AuthData>

    fun signInWithSocialNetwork(
        socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
        da: String?,
        agreeOn: Boolean,
    ): Observable<ExistInSocialNetwork>
}
