package belrevia.core.network.api.auth

import belrevia.core.network.api.auth.models.AuthCodeByEmailNetwork
import belrevia.core.network.api.auth.models.AuthCodeByPhoneNetwork
import belrevia.core.network.api.auth.models.AuthDataNetwork
import belrevia.core.network.api.auth.models.AuthPreRegisterNetwork
import belrevia.core.network.api.auth.models.PreRegisterResendNetwork
import belrevia.core.network.api.auth.models.RegisterParamsValidateNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Application registration and authorization retrofit service
 */
interface SignInApiService {

    /**
     * Authorize user by phone
     * @param countryCode iso country code
     * @param phoneNumber user's phone number
     * @param password user's password
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskAuthByPhoneNumber(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "Auth",
        @Field("country_code") countryCode: String,
        @Field("phone_number") phoneNumber: String,
        @Field("password") password: String,
        @Field("agree_on") agreeOn: Int?
    ): Observable<AuthDataNetwork>

    /**
     * Authorize user by email or login
     * @param login user's login or email
     * @param password user's password
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskAuthByLoginOrEmail(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "Auth",
        @Field("login") login: String,
        @Field("password") password: String,
        @Field("agree_on") agreeOn: Int?
    ): Observable<AuthDataNetwork>

    /**
     * Check phone and code that are sent to server
     * @param number user's number
     * @param countryCode iso country code userNumber to check
     * @param code user's code
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskCheckAuthCodeBySMS(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "CheckAuthCodeBySMS",
        @Field("number") number: String,
        @Field("country_code") countryCode: String,
        @Field("code") code: String,
        @Field("agree_on") agreeOn: Int = 1
    ): Observable<AuthDataNetwork>

    /**
     * Send request to validate field for registration
     * @param checkParams map with fields to verify
     */
    @FormUrlEncoded
    @POST("/")
    fun taskRegisterParamsValidate(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "RegisterParamsValidate",
        @FieldMap checkParams: Map<String, String>
    ): Observable<RegisterParamsValidateNetwork>

    /**
     * Phone number and country code send to server
     * @param number user's number
     * @param countryCode iso country code
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendAuthCodeBySMS(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SendAuthCodeBySMS",
        @Field("number") number: String,
        @Field("country_code") countryCode: String
    ): Observable<AuthCodeByPhoneNetwork>


    /**
     * Begin registration user. Sending data to server without verify code
     * @param name user's name
     * @param dob user's dob
     * @param registerType type of the registration
     * @param gender user's gender
     * @param lookGender user's look gender
     * @param email user's email
     * @param countryCode iso country code userNumber
     * @param number user's number
     * @param password user's password
     * @param tid user's appsFlyerTid
     * @param appsflyerDeviceId user's appsFlyer device id
     * @param guestPushId guest push id
     * @param socialNetworkName social network name
     * @param socialNetworkId user's social network id
     * @param emailSnOrigin user's social network email
     */
    @FormUrlEncoded
    @POST("/")
    fun taskPreRegister(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "PreRegister",
        @Field("name") name: String,
        @Field("register_type") registerType: String,
        @Field("gender") gender: Int,
        @Field("look_gender") lookGender: Int,
        @Field("dob") dob: String,
        @Field("password") password: String?,
        @Field("email") email: String? = null,
        @Field("country_code") countryCode: String? = null,
        @Field("number") number: String? = null,
        @Field("ext_data") tid: String? = null,
        @Field("appsflyer_device_id") appsflyerDeviceId: String? = null,
        @Field("guest_push_id") guestPushId: Int? = null,
        @Field("social_network_name") socialNetworkName: String? = null,
        @Field("social_network_id") socialNetworkId: String? = null,
        @Field("email_sn_origin") emailSnOrigin: String? = null,
        @Field("rndstr") rndstr: String? = null,
        @Field("da") da: String? = null

    ): Observable<AuthPreRegisterNetwork>

    /**
     * Request to resend the registration verification
     * @param registerType type of the registration
     * @param registerHash registration hash
     */
    @FormUrlEncoded
    @POST("/")
    fun taskPreRegisterResend(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "PreRegisterResend",
        @Field("register_type") registerType: String,
        @Field("register_hash") registerHash: String
    ): Observable<PreRegisterResendNetwork>


    /**
     * User's data and verify code send to server for full registration
     * @param registerHash registration hash
     * @param verificationCode verify user sms code
     */
    @FormUrlEncoded
    @POST("/")
    fun taskRegister(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "Register",
        @Field("register_hash") registerHash: String? = null,
        @Field("verification_code") verificationCode: String? = null,
        @Field("email") email: String? = null,
        @Field("name") name: String? = null,
        @Field("gender") gender: Int? = null,
        @Field("look_gender") lookGender: Int? = null,
        @Field("dob") dob: String? = null,
        @Field("password") password: String? = null,
        @Field("ext_data") tid: String? = null,
        @Field("appsflyer_device_id") appsflyerDeviceId: String? = null,
        @Field("guest_push_id") guestPushId: Int? = null,
        @Field("social_network_name") socialNetworkName: String? = null,
        @Field("social_network_id") socialNetworkId: String? = null,
        @Field("email_sn_origin") emailSnOrigin: String? = null,
        @Field("da") da: String? = null,
    ): Observable<AuthDataNetwork>

    /**
     * Request an auth code sent to the email
     * @param email user's email
     */
    @FormUrlEncoded
    @POST("/")
    fun taskSendAuthCodeByEmail(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SendAuthCodeByEmail",
        @Field("email") email: String
    ): Observable<AuthCodeByEmailNetwork>

    /**
     * Check email and code that are sent to server
     * @param email user's email
     * @param code user's code
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskCheckAuthCodeByEmail(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "CheckAuthCodeByEmail",
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("agree_on") agreeOn: Int = 1
    ): Observable<AuthDataNetwork>

    /**
     * @param socialNetworkName social network name
     * @param socialNetworkId user's social network id
     * @param socialNetworkEmail user's social network email
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskExistInSocialNetwork(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "ExistInSocialNetwork",
        @Field("social_network_name") socialNetworkName: String,
        @Field("social_network_id") socialNetworkId: String?,
        @Field("social_network_email") socialNetworkEmail: String?,
        @Field("da") da: String,
        @Field("agree_on") agreeOn: Int?
    ): Observable<AuthDataNetwork>

    /**
     * Start login sequence using UDID
     * @param memberId user id
     * @param agreeOn value that agree user or no
     */
    @FormUrlEncoded
    @POST("/")
    fun taskAuthByUDID(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "AuthByUDID",
        @Field("member_id") memberId: Int,
        @Field("agree_on") agreeOn: Int?
    ): Observable<AuthDataNetwork>

    /**
     * Empty so that extension functions can be declared on SignInApiService.Companion. Every
     * method posts a form-encoded body to the root path, and the server picks the operation from
     * the service and task fields alone. A changed task default sends the same fields to a
     * different operation. Retrofit leaves out any field whose value is null, so the optional
     * parameters of taskPreRegister and taskRegister reach the server only when set. agreeOn is
     * nullable in the password, social network and UDID methods but defaults to 1 in both code
     * checks. Each call returns a cold Observable: nothing is sent until it is subscribed, and
     * every new subscription sends the request again.
     */
    companion object
}
