/*
 * Signs a user in through Facebook, Google, VK, Odnoklassniki, TikTok or Telegram and returns the
 * result as an RxJava Single. Each public auth method takes the currently resumed activity from
 * activityLifecycleProcessing. If it can launch for a result, the method opens the provider's
 * login screen and turns the returned ActivityResult into an emission. Otherwise it returns
 * Single.never(). The login step emits a token, a code or a flag, and a flatMap then loads the
 * profile. For Facebook, VK and Odnoklassniki the profile comes from the SDK as SocialNetworkData;
 * for Google and TikTok it comes from the backend through SocialNetworkDataPullApiService, wrapped
 * in EntityWrapper. A cancelled login surfaces as a SocialNetworkException with a null message,
 * while Telegram returns its TelegramAuthData directly and has no profile step.
 */
package belrevia.feature.social_networks.impl.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.NetworkOnMainThreadException

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.getVKAuthActivityResultContract
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.parseDateToMillis
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.models.GoogleProfileNetwork
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.social_networks.api.domain.SocialNetworkException
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import belrevia.feature.social_networks.impl.presentation.TikTokEntryActivity
import belrevia.feature.social_networks.impl.utils.VKAccountCommand
import belrevia.feature.social_networks.impl.utils.VKAccountCommand.VKAccountData
import belrevia.feature.telegram_auth.TelegramAuthActivity
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.EnumSet
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkAuthActivity
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.OkRequestMode
import ru.ok.android.sdk.util.OkAuthType

/**
 * Keeps only its three injected collaborators; the intents, callbacks and SDK clients each login
 * needs are built inside the call that uses them.
 */
internal class SocialNetworksAuthDataSourceImpl constructor(
    private val buildConfigDataSource: BuildConfigDataSource,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val socialNetworkDataPullApiService: SocialNetworkDataPullApiService
) : SocialNetworksAuthDataSource {

    /**
     * Each new instance is a fresh parameter map for users.getCurrentUser, already holding the
     * "fields" entry, so callers never fill it themselves. The keys read in getOdnoklassnikiData's
     * onSuccess (uid, first_name, gender, birthday, email, pic1024x768) are among the fields
     * listed here.
     */
    private class OdnoklassnikiRequestParams : HashMap<String, String>() {
        init {
            put("fields", "name,first_name,gender,birthday,uid,pic1024x768,has_email,email")
        }
    }

    // --- FACEBOOK ---
    private fun fetchFacebookProfile(): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        // The Graph request is not sent until subscription; authByFacebook only subscribes after
        // its login step succeeds, so the current access token is set by then.
        return Single.create { emitter -> executeFacebookProfileRequest(emitter) }
    }

    private fun executeFacebookProfileRequest(emitter: SingleEmitter<SocialNetworksAuthDataSource.SocialNetworkData>) {
        // Sets the profile fields the Graph request asks for; the bundle replaces the request's
        // parameters below.
        val fbProfileRequestParams = Bundle().apply {
            putString("fields", "id,first_name,email")
        }
        // The "me" request is built on the current access token and runs asynchronously; the SDK
        // hands both the parsed JSON and the raw GraphResponse to the handler, which settles the
        // emitter.
        GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { facebookData, response ->
            handleFacebookProfileResponse(emitter, facebookData, response)
        }.apply {
            parameters = fbProfileRequestParams
        }.executeAsync()
    }

    /**
     * Decides the outcome in this order: a null response fails; a response carrying an error fails
     * with the Graph error message, or a fallback message if there is none; null JSON fails;
     * anything else becomes SocialNetworkData. Each branch makes a single emitter call.
     */
    private fun handleFacebookProfileResponse(
        emitter: SingleEmitter<SocialNetworksAuthDataSource.SocialNetworkData>,
        facebookData: JSONObject?,
        response: GraphResponse?
    ) {
        if (response != null) {
            response.error?.let { error ->
                try {
                    emitter.onError(SocialNetworkException(error.errorMessage
                            ?: "Facebook unknown error"))
                } catch (e: IOException) {
                    emitter.onError(e)
                } catch (e: NetworkOnMainThreadException) {
                    emitter.onError(e)
                }
            } ?: run {
                if (facebookData != null) {
                    try {
                        // optString returns an empty string, not null, for a missing key, so
                        // absent id, name or email arrive as "".
                        val id = facebookData.optString("id")
                        val name = facebookData.optString("first_name")
                        val email = facebookData.optString("email")
                        val source = SocialNetworks.Facebook

                        val genderStr = facebookData.optString("gender")
                        // Only the exact lowercase strings "female" and "male" map to a Gender; a
                        // missing key gives "" and so null.
                        val gender = when (genderStr) {
                            "female" -> Gender.Female
                            "male" -> Gender.Male
                            else -> null
                        }

                        // A missing birthday reaches parse as "", which throws and is caught,
                        // giving null. A value in month/day/year order parses to midnight in the
                        // device's default time zone. SimpleDateFormat is lenient by default, so
                        // an out-of-range part such as month 13 rolls into the next year instead
                        // of failing.
                        val birthDateMillis = facebookData.optString("birthday").let {
                            SimpleDateFormat("MM/dd/yyyy",
                                    Locale.getDefault()).run {
                                try {
                                    parse(it)?.time
                                } catch (iae: Exception) {
                                    null
                                }
                            }
                        }

                        // getJSONObject throws when "picture" or its "data" object is absent; that
                        // exception is caught, and avatarUrl then stays null.
                        var avatarUrl: String? = null
                        try {
                            facebookData.getJSONObject("picture").getJSONObject("data")
                                .run {
                                    // optBoolean gives false for a missing flag, so the url is
                                    // read unless the picture is explicitly marked as a
                                    // silhouette.
                                    if (!optBoolean("is_silhouette"))
                                        avatarUrl = optString("url")
                                }
                        } catch (jsonException: Exception) {
                        }

                        // The arguments are positional and must keep the constructor order id,
                        // firstName, email, socialNetworks, gender, dateOfBirthday, avatarUrl, the
                        // order spelled out by name in toSocialNetworkData.
                        val socialNetworkData =
                            SocialNetworksAuthDataSource.SocialNetworkData(id,
                                name,
                                email,
                                source,
                                gender,
                                birthDateMillis,
                                avatarUrl)
                        emitter.onSuccess(socialNetworkData)
                    } catch (jsonException: JSONException) {
                        emitter.onError(jsonException)
                    }
                } else {
                    emitter.onError(SocialNetworkException("Facebook service error. Data is null."))
                }
            }
        } else {
            emitter.onError(SocialNetworkException("Facebook service error. GraphResponse is null."))
        }
    }

    // --- GOOGLE ---
    private fun getGoogleData(authCode: String): Single<EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>> {
        // The backend exchanges the server auth code for a Google profile. fromResponseWith wraps
        // the answer, converting it with toSocialNetworkData, and singleOrError turns the stream
        // into a Single that fails if it completes without an item.
        return this.socialNetworkDataPullApiService
            .taskGetGoogleProfile(authCode = authCode)
            .map { answer ->
                ResponseToWrapperHandler
                    .fromResponseWith(answer) { answer.toSocialNetworkData() } as EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>

            }
            .onErrorReturn { error ->
                error.printStackTrace()
                // Any upstream error is printed and turned into a wrapper value, so the returned
                // Single succeeds even when the request fails; callers have to inspect the
                // EntityWrapper rather than rely on onError.
                ResponseToWrapperHandler.fromThrowable(error)
            }
            .singleOrError()
    }

    /**
     * Null id, name and email become "", gender uses the same exact-string mapping as Facebook,
     * and a null birthday stays null without parsing. avatarUrl is passed through unchanged and
     * may be null.
     */
    private fun GoogleProfileNetwork.toSocialNetworkData(): SocialNetworksAuthDataSource.SocialNetworkData {
        val genderStr = this.gender
        val birthDateStr = this.birthday
        return SocialNetworksAuthDataSource.SocialNetworkData(
                id = this.userId ?: "",
                firstName = this.name ?: "",
                email = this.email ?: "",
                socialNetworks = SocialNetworks.Google,
                gender = when (genderStr) {
                    "female" -> Gender.Female
                    "male" -> Gender.Male
                    else -> null
                },
                dateOfBirthday = birthDateStr?.parseDateToMillis(),
                avatarUrl = this.avatarUrl
            )
    }

    // --- ODNOKLASSNIKI ---
    private fun getOdnoklassnikiData(
        odnoklassniki: Odnoklassniki): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        // The signed users.getCurrentUser request maps its JSON in onSuccess or fails in onError.
        // authByOdnoklassniki subscribes this Single on Schedulers.io(), so the request starts on
        // an IO thread.
        return Single.create { emitter ->
            odnoklassniki
                .request("users.getCurrentUser",
                    OdnoklassnikiRequestParams(),
                    EnumSet.of(OkRequestMode.SIGNED),
                    object : OkListener {
                        override fun onSuccess(json: JSONObject) {
                            // As with Facebook, absent keys come back from optString as "" rather
                            // than null.
                            val id = json.optString("uid")
                            val name = json.optString("first_name")
                            val email = json.optString("email")
                            val source = SocialNetworks.Odnoklassniki

                            val genderStr = json.optString("gender")
                            val gender = when (genderStr) {
                                "male" -> Gender.Male
                                "female" -> Gender.Female
                                else -> null
                            }

                            // A missing birthday reaches parse as "", which throws and is caught,
                            // giving null. A four-digit year, month and day joined by dashes
                            // parses to midnight in the default time zone.
                            val birthDateMillis = if (json.optString("birthday") != null) {
                                SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).run {
                                    try {
                                        parse(json.optString("birthday"))?.time
                                    } catch (iae: Exception) {
                                        null
                                    }
                                }
                            } else null

                            // Unlike the Facebook path, a missing picture here gives "" rather
                            // than null.
                            val avatarUrl = json.optString("pic1024x768")

                            emitter.onSuccess(
                                SocialNetworksAuthDataSource.SocialNetworkData(
                                id,
                                name,
                                email,
                                source,
                                gender,
                                birthDateMillis,
                                avatarUrl))
                        }

                        // A null SDK error string is replaced with a fixed message, so the
                        // exception always carries text here.
                        override fun onError(error: String?) {
                            emitter.onError(
                                SocialNetworkException(error
                                    ?: "Odnoklassniki unknown error. (request onError)"))
                        }
                    })
        }
    }

    // --- TIK TOK ---
    private fun getTikTokData(
        publicKey: String,
        authCode: String
    ): Single<EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>> {
        // Sends the public key and the TikTok auth code to the backend. Only id, name and avatar
        // come from the answer; email, gender and birthday are always null for TikTok. Errors are
        // folded into the wrapper in the same way as in getGoogleData.
        return this.socialNetworkDataPullApiService
            .taskGetTikTokProfile(publicKey = publicKey, authCode = authCode)
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) { _ ->
                    SocialNetworksAuthDataSource.SocialNetworkData(
                        id = answer.userId ?: "",
                        firstName = answer.name ?: "",
                        email = null,
                        socialNetworks = SocialNetworks.Tiktok,
                        gender = null,
                        dateOfBirthday = null,
                        avatarUrl = answer.avatarUrl
                    )
                } as EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>
            }
            .onErrorReturn { error ->
                error.printStackTrace()
                // As for Google, a failure arrives downstream as a successful wrapper value, not
                // as onError.
                ResponseToWrapperHandler.fromThrowable(error)
            }
            .singleOrError()
    }

    // --- VK ---

    private fun getVkData(token: VKAccessToken): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        // Runs VKAccountCommand through the VK SDK with the user id and email taken from the login
        // token; the callback settles the emitter with the profile or an error.
        return Single.create { emitter ->
            VK.execute(
                VKAccountCommand(token.userId.toLong(), token.email),
                object : VKApiCallback<VKAccountData?> {
                    // A VK exception without a message gets a fixed fallback text.
                    override fun fail(error: Exception) {
                        emitter.onError(SocialNetworkException(error.message ?: "VK service error (fail)"))
                    }

                    // A null result is reported as an error instead of producing empty profile
                    // data.
                    override fun success(result: VKAccountData?) {
                        if (result != null) {
                            // Only the Female and Male enum values map to a Gender; any other
                            // value gives null. The birth date is passed through as the account
                            // already holds it, and the avatar is the photo url.
                            val gender = result.account.gender
                            val socialNetworkData =
                                SocialNetworksAuthDataSource.SocialNetworkData(
                                    id = result.account.userId.toString(),
                                    firstName = result.account.firstName,
                                    email = result.account.email,
                                    socialNetworks = SocialNetworks.Vkontakte,
                                    gender = when (gender) {
                                        VKAccountData.Account.VKGender.Female -> Gender.Female
                                        VKAccountData.Account.VKGender.Male -> Gender.Male
                                        else -> null
                                    },
                                    dateOfBirthday = result.account.birthDate,
                                    avatarUrl = result.photos.url
                                )
                            emitter.onSuccess(socialNetworkData)
                        } else {
                            emitter.onError(SocialNetworkException("VK service error. Result is null."))
                        }
                    }
                }
            )
        }
    }


    /**
     * Emits once a suitable Facebook token exists, then fetches the profile on Schedulers.io().
     * doOnError only prints the failure; the error still reaches the subscriber.
     */
    override fun authByFacebook(): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        return Single.create<Boolean> { emitter ->
            loginWithFacebook(emitter)
        }.flatMap {
            fetchFacebookProfile()
                .subscribeOn(Schedulers.io())
        } .doOnError(Throwable::printStackTrace)
    }

    /**
     * Casting a null or non-FragmentActivity result throws inside Single.create, and RxJava
     * delivers that exception as the Single's error.
     */
    private fun loginWithFacebook(emitter: SingleEmitter<Boolean>) {
        val topActivity = activityLifecycleProcessing.getResumedActivity() as FragmentActivity

        // Proceeds only when the resumed activity's simple class name is exactly "AppActivity";
        // any other activity fails with its fully qualified class name in the message.
        if (topActivity.javaClass.simpleName == "AppActivity") {
            // A new CallbackManager is made on every call and registered on the shared
            // LoginManager with this emitter's callback.
            val callbackManager = CallbackManager.Factory.create()
            LoginManager.Companion.run {
                getInstance().registerCallback(callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onError(error: FacebookException) {
                            error.printStackTrace()
                            emitter.onError(SocialNetworkException(error.message?: "Facebook unknown error"))
                        }

                        override fun onSuccess(result: LoginResult) {
                            emitter.onSuccess(true)
                        }

                        // A cancel is reported with a null message, the same convention the other
                        // providers use for cancellation.
                        override fun onCancel() {
                            emitter.onError(SocialNetworkException(null))
                        }
                    })
                // The login screen opens only when there is no token, the token has expired, or it
                // lacks public_profile. Otherwise the existing token is reused and the step
                // succeeds at once without any UI.
                val fbAuthToken = AccessToken.getCurrentAccessToken()
                if (fbAuthToken == null
                    || fbAuthToken.isExpired
                    || !fbAuthToken.permissions.containsAll(listOf("public_profile"))
                ) {
                    getInstance().logInWithReadPermissions(
                        topActivity,
                        callbackManager,
                        listOf("public_profile")
                    )
                } else emitter.onSuccess(true)
            }
        } else emitter.onError(Exception("except AppActivity (${topActivity.javaClass.name})"))
    }

    /**
     * A null resumed activity, or one that is not BelreviaActivityBase, gives Single.never(),
     * which neither emits nor fails, so the subscriber waits until it disposes. Otherwise
     * TelegramAuthActivity is launched and its result is read from a serializable extra.
     */
    override fun authByTelegram(): Single<TelegramAuthData> {
        when (val topActivity = activityLifecycleProcessing.getResumedActivity()) {
            null -> { return Single.never() }
            is belrevia.core.utils.presentation.common.BelreviaActivityBase -> {

                val telegramAuthIntent = Intent(topActivity, TelegramAuthActivity::class.java)

                return Single.create<TelegramAuthData> { emitter ->

                    topActivity.launchActivityForResult(telegramAuthIntent) { result: ActivityResult ->
                        val data: TelegramAuthData = result.data?.getSerializableExtra("result_dara") as TelegramAuthData?
                            ?: TelegramAuthData.Cancel

                        // This always succeeds: missing result data or a missing extra yields
                        // TelegramAuthData.Cancel, and the result code is not checked, so callers
                        // tell a cancel apart by the value itself.
                        emitter.onSuccess(data)

                    }
                }
            }
            else -> {
                // An activity that is not BelreviaActivityBase cannot launch for a result, so
                // nothing is emitted.
                return Single.never()
            }
        }
    }

    /**
     * Launches the VK SDK's login activity asking for the EMAIL and OFFLINE scopes and parses the
     * result with the same contract. A Success emits the token, which the flatMap turns into
     * profile data through getVkData; a Failed result becomes a SocialNetworkException. Activities
     * that cannot launch for a result give Single.never().
     */
    override fun authByVkontakte(): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        when (val topActivity = activityLifecycleProcessing.getResumedActivity()) {
            null -> { return Single.never() }
            is belrevia.core.utils.presentation.common.BelreviaActivityBase -> {
                return Single.create<VKAccessToken> { emitter ->
                    val vkAuthLauncher = VK.getVKAuthActivityResultContract()

                    // The contract object builds the intent here and later parses the result, so
                    // both steps use the same launcher instance.
                    val vkActivityIntent = vkAuthLauncher.createIntent(
                        topActivity,
                        listOf(VKScope.EMAIL, VKScope.OFFLINE)
                    )

                    topActivity.launchActivityForResult(vkActivityIntent) { result: ActivityResult ->

                        val vkAuthResult: VKAuthenticationResult = vkAuthLauncher.parseResult(result.resultCode, result.data)

                        when (vkAuthResult) {
                            is VKAuthenticationResult.Failed -> {
                                // a zero code means the user cancelled, reported without a message
                                val errorMessage: String? = when(vkAuthResult.exception.webViewError) {
                                    0 -> null
                                    else -> {
                                        // For a non-zero code the message comes from authError
                                        // first, then the exception message, then a fixed text;
                                        // with no authError and a message "X", the error reads
                                        // "X".
                                        vkAuthResult.exception.authError ?: vkAuthResult.exception.message ?: "VK LoginFailed"
                                    }
                                }

                                emitter.onError(SocialNetworkException(errorMessage))
                            }
                            is VKAuthenticationResult.Success -> {

                                // Only the token is emitted; the profile is loaded afterwards in
                                // the flatMap.
                                emitter.onSuccess(vkAuthResult.token)
                            }
                        }
                    }
                }.flatMap {
                    // The profile call is subscribed on Schedulers.io() rather than on the thread
                    // that delivered the login result.
                    getVkData(it)
                        .subscribeOn(Schedulers.io())
                }

            }
            else -> {return Single.never()}
        }
    }

    /**
     * Opens TikTokEntryActivity and expects an Answer under the "answer" extra. Success emits the
     * auth code, Cancelled and any non-OK result code fail with a null message, and any other
     * Answer fails with its message plus "(TikTok)". The code then goes to getTikTokData, whose
     * failures come back as wrapper values.
     */
    override fun authByTiktok(): Single<EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>> {
        when (val topActivity = activityLifecycleProcessing.getResumedActivity()) {
            null -> { return Single.never() }
            is belrevia.core.utils.presentation.common.BelreviaActivityBase -> {
                return Single.create<String> { emitter ->

                    val tiktokIntent = Intent(topActivity, TikTokEntryActivity::class.java)

                    topActivity.launchActivityForResult(tiktokIntent) { result: ActivityResult ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val extras = result.data?.extras
                            if (extras != null) {
                                // The extra is cast directly to Answer, so the three branches are
                                // the only ways this callback settles the emitter once the extras
                                // exist.
                                when (val answer = extras.get("answer") as TikTokEntryActivity.Answer) {
                                    is TikTokEntryActivity.Answer.Success -> emitter.onSuccess(answer.authCode)
                                    is TikTokEntryActivity.Answer.Cancelled -> emitter.onError(SocialNetworkException(null))
                                    else -> emitter.onError(Exception("${answer.message} (TikTok)"))
                                }
                            } else emitter.onError(SocialNetworkException("Tiktok service error. Result is null."))
                        } else emitter.onError(SocialNetworkException(null))
                    }
                }.flatMap {
                    // Pairs the build's server key with the auth code emitted by the login step.
                    getTikTokData(buildConfigDataSource.serverKey, it)
                }
            }
            else -> {return Single.never()}
        }
    }

    /**
     * Builds an Odnoklassniki client from the build's app id and key. If the stored tokens are
     * still valid, the login step succeeds without UI. Otherwise OkAuthActivity is launched, and
     * its result is handed back to the SDK before the profile is fetched on Schedulers.io().
     */
    override fun authByOdnoklassniki(): Single<SocialNetworksAuthDataSource.SocialNetworkData> {
        when (val topActivity = activityLifecycleProcessing.getResumedActivity()) {
            null -> { return Single.never() }
            is belrevia.core.utils.presentation.common.BelreviaActivityBase -> {
                val config = buildConfigDataSource.odnoklassnikiAppConfig
                val odnoklassniki = Odnoklassniki.createInstance(topActivity, config.appId, config.appKey)
                // Emits true once valid tokens exist, either already stored or freshly obtained;
                // the value itself is ignored by the flatMap.
                return Single.create<Boolean> { emitter ->
                    odnoklassniki.checkValidTokens(object : OkListener {
                        override fun onSuccess(json: JSONObject) {
                            emitter.onSuccess(true)
                        }

                        // An error from checkValidTokens is treated as "needs login", not as a
                        // failure, so it opens the auth screen instead of failing the Single.
                        override fun onError(error: String?) {
                            val intent =
                                Intent(topActivity, OkAuthActivity::class.java).apply {
                                    putExtra("client_id", config.appId)
                                    putExtra("application_key", config.appKey)
                                    putExtra("redirect_uri", config.appRedirectUrl)
                                    putExtra("auth_type", OkAuthType.ANY)
                                    putExtra("scopes",
                                        arrayOf("VALUABLE_ACCESS", "LONG_ACCESS_TOKEN", "GET_EMAIL"))
                                }

                            // A non-OK result code is reported as a cancel with a null message;
                            // only RESULT_OK is passed to the SDK's own result handler, which can
                            // still fail with its error string.
                            topActivity.launchActivityForResult(intent) { result: ActivityResult ->

                                if (result.resultCode == Activity.RESULT_OK) {
                                    odnoklassniki
                                        .onAuthActivityResult(22890,
                                            result.resultCode,
                                            result.data,
                                            object : OkListener {
                                                override fun onSuccess(json: JSONObject) {
                                                    emitter.onSuccess(true)
                                                }

                                                override fun onError(error: String?) {
                                                    emitter
                                                        .onError(SocialNetworkException(error?: "Odnoklassniki unknown error. (onError)"))
                                                }
                                            })
                                } else emitter.onError(SocialNetworkException(null))
                            }
                        }
                    })
                }.flatMap {
                    // Uses the same client instance that completed the login, so the signed
                    // request runs with the tokens it just checked or received.
                    getOdnoklassnikiData(odnoklassniki).subscribeOn(Schedulers.io())
                }
            }
            else -> {
                return Single.never()
            }
        }
    }

    /**
     * Runs Google sign-in asking for a server auth code for the build's client id, plus email,
     * profile and the birthday scope. The code is then exchanged through getGoogleData, so backend
     * failures come back as wrapper values, while sign-in failures fail the Single.
     */
    override fun authByGoogle(): Single<EntityWrapper<SocialNetworksAuthDataSource.SocialNetworkData>> {
        when (val topActivity = activityLifecycleProcessing.getResumedActivity()) {
            null -> { return Single.never() }
            is belrevia.core.utils.presentation.common.BelreviaActivityBase -> {

                return Single.create<String> { emitter ->
                    val birthdayScope = Scope("https://www.googleapis.com/auth/user.birthday.read")
                    // requestServerAuthCode is what makes account.serverAuthCode available after
                    // sign-in; without it the null check below would always fail.
                    val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode(buildConfigDataSource.clientId)
                        .requestEmail()
                        .requestProfile()
                        .requestScopes(birthdayScope)
                        .build()

                    val googleSignInClient = GoogleSignIn.getClient(topActivity, googleSignInOptions)

                    val gmsIntent = googleSignInClient.signInIntent

                    topActivity.launchActivityForResult(gmsIntent) { result: ActivityResult ->
                        StringBuilder().apply {
                            // Builds a diagnostic text of the result code and every extra, with
                            // null values shown as "NULL". It is used only as the error message
                            // for unexpected result codes; for example, result code 5 with no data
                            // gives "/ resultCode 5 /".
                            val extras: Bundle?
                            append("/ resultCode ${result.resultCode} /")
                            if (result.data != null) {
                                extras = result.data!!.extras
                                if (extras != null) {
                                    for (key in extras.keySet()) {
                                        append("/ $key : ${extras.get(key) ?: "NULL"}/")
                                    }
                                }
                            }

                        }.run {
                            when (result.resultCode) {
                                Activity.RESULT_OK -> {
                                    try {
                                        val task: Task<GoogleSignInAccount> =
                                            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                                        // getResult throws ApiException when the sign-in task
                                        // failed, and the catch below reports that exception's
                                        // message.
                                        val account: GoogleSignInAccount =
                                            task.getResult(ApiException::class.java)

                                        val serverAuthCode = account.serverAuthCode

                                        // A signed-in account without a server auth code is an
                                        // error, because the backend exchange needs that code.
                                        if (serverAuthCode != null) {
                                            emitter.onSuccess(serverAuthCode)
                                        } else emitter.onError(SocialNetworkException("System Error (google serverAuthCode is null)"))
                                    } catch (apiException: ApiException) {
                                        apiException.printStackTrace()
                                        emitter.onError(SocialNetworkException(apiException.message))
                                    }
                                }
                                // Cancel is reported with a null message, the same as the other
                                // providers. Google sign-in ends a failure with RESULT_CANCELED
                                // too, its status in the data: only SIGN_IN_CANCELLED is a cancel,
                                // any other status carries the ApiException message.
                                Activity.RESULT_CANCELED -> {
                                    // Missing data, or an exception that is not an ApiException,
                                    // leaves failure null and so also reads as a plain cancel.
                                    val failure = result.data?.let { GoogleSignIn.getSignedInAccountFromIntent(it).exception as? ApiException }
                                    emitter.onError(SocialNetworkException(failure?.takeIf { it.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED }?.message))
                                }
                                else -> {
                                    // Any other result code fails with the diagnostic text built
                                    // above as its message.
                                    emitter.onError(SocialNetworkException(this.toString()))
                                }
                            }
                        }
                    }
                }.flatMap {
                    // The emitted server auth code is exchanged on the backend for the profile
                    // data.
                    getGoogleData(it)
                }
            }
            else -> {
                return Single.never()
            }
        }
    }
}
