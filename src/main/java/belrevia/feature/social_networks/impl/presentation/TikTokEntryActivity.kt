/*
 * Runs a TikTok login round trip as a short-lived activity. onCreate builds the SDK client and
 * sends an authorization request for the basic user info scope. The SDK's reply comes back through
 * onNewIntent into the IApiEventHandler callbacks. onResp turns the reply into a serializable
 * Answer, returns it in the result intent and finishes. The SDK client is the only state and must
 * be created in onCreate before any intent is handled.
 */
package belrevia.feature.social_networks.impl.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp
import java.io.Serializable

class TikTokEntryActivity : Activity(), IApiEventHandler {

    private lateinit var tiktokOpenApi: TikTokOpenApi

    /**
     * This is the result type handed to the caller. Its message is empty for Cancelled, fixed for
     * Success and carries the mapped text for Error. Only Success carries the auth code.
     */
    sealed class Answer(
        open val message: String,
    ) : Serializable {
        /**
         * After deserialization from the result intent, Cancelled arrives as a separate instance,
         * so callers should check it by type with is rather than by identity.
         */
        object Cancelled : Answer("")
        data class Success(val authCode: String) : Answer("Success.")
        data class Error(override val message: String) : Answer(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tiktokOpenApi = TikTokOpenApiFactory.create(this)

        val req = Authorization.Request().apply {
            scope = "user.info.basic"
            // Names this same class so that the SDK routes its reply back to this activity.
            callerLocalEntry = "belrevia.feature.social_networks.impl.presentation.TikTokEntryActivity"
        }

        // Starts the authorization flow, and the activity sets no result until a reply is handled.
        tiktokOpenApi.authorize(req)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the returned intent to the SDK with this activity as the handler, which leads to
        // onResp for a parsed response.
        tiktokOpenApi.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored, because this activity only starts authorization.
     */
    override fun onReq(baseReq: BaseReq) = Unit

    override fun onResp(baseResp: BaseResp) {
        val answer: Answer = toAnswer(baseResp)
        val intent = Intent()
        // The caller reads the outcome from the "answer" extra, and RESULT_OK is set for success,
        // cancel and error alike. For example, code -4 returns RESULT_OK with Error("Auth
        // denied.").
        intent.putExtra("answer", answer)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onErrorIntent(intent: Intent) {}

    // Maps the SDK's authorization response codes to the result handed back to the caller.
    private fun toAnswer(baseResp: BaseResp): Answer {
        // Any response that is not an authorization response becomes an Error before the code
        // table is consulted.
        if (baseResp !is Authorization.Response) return Answer.Error("Params parsing error(not Authorization.Response).")

        // Only 0 counts as success, and only -2 and -30 count as cancelled. Every other listed
        // code, including 20013, becomes an Error with its own text. Codes not listed, such as
        // 10001, get the generic message in the else branch.
        return when (baseResp.errorCode) {
            0 -> Answer.Success(baseResp.authCode)
            -2 -> Answer.Cancelled
            -30 -> Answer.Cancelled
            -4 -> Answer.Error("Auth denied.")
            -5 -> Answer.Error("Unsupported.")
            -1 -> Answer.Error("Unknown error.")
            -3 -> Answer.Error("Send failed.")
            -21 -> Answer.Error("Network ssl error.")
            -16 -> Answer.Error("Network unknown host error.")
            -14 -> Answer.Error("Network Timeout.")
            -13 -> Answer.Error("Network connection timed out.")
            -15 -> Answer.Error("Network IO error.")
            -12 -> Answer.Error("Network not connected.")
            10002 -> Answer.Error("Parameter error.")
            10003 -> Answer.Error("Illegal application configuration.")
            10004 -> Answer.Error("Illegal authorization scope.")
            10005 -> Answer.Error("Missing parameters.")
            10006 -> Answer.Error("Illegal redirection URI needs to be " +
                    "consistent with the \"authorized callback domain\" in the app configuration.")
            10007 -> Answer.Error("Authorization code expired.")
            10008 -> Answer.Error("Illegal call credentials.")
            10009 -> Answer.Error("Illegal parameter.")
            10010 -> Answer.Error("Refresh_token expired.")
            10011 -> Answer.Error("The application package name is inconsistent " +
                    "with the configuration.")
            10012 -> Answer.Error("App is under review and cannot be authorized.")
            10013 -> Answer.Error("Client key or client secret error.")
            10014 -> Answer.Error("The authorized client key is inconsistent" +
                    " with the access token obtained.")
            10015 -> Answer.Error("Application type error, such as using " +
                    "the client_key of APP application for PC application.")
            10017 -> Answer.Error("Authorization failed, the signature information needs to be completed.")
            20002 -> Answer.Error("Params parsing error.")
            20003 -> Answer.Error("Not enough permissions to operation.")
            20004 -> Answer.Error("User not login.")
            20005 -> Answer.Error("TikTok has no album permissions.")
            20006 -> Answer.Error("TikTok Network error.")
            20007 -> Answer.Error("Video length doesn't meet requirements.")
            20008 -> Answer.Error("Photo doesn't meet requirements.")
            20010 -> Answer.Error("Processing photo resources failed.")
            20011 -> Answer.Error("Video resolution doesn't meet requirements.")
            20012 -> Answer.Error("Video format is not supported.")
            20013 -> Answer.Error("Sharing canceled.")
            20015 -> Answer.Error("Users store shared content for draft or user accounts are not allowed to post videos.")
            22001 -> Answer.Error("Unsupported resolution.")
            2100004 -> Answer.Error("The system is busy. Please try again later.")
            2100005 -> Answer.Error("Invalid parameter.")
            2100007 -> Answer.Error("No permission operation.")
            2100009 -> Answer.Error("The user is banned from using this operation.")
            2190001 -> Answer.Error("Quota has been used up.")
            2190002 -> Answer.Error("Invalid access_token.")
            2190003 -> Answer.Error("The user has not authorized the api.")
            2190004 -> Answer.Error("The application has not obtained this ability. Please register for it on developer portal.")
            2190008 -> Answer.Error("Access_token expired, please refresh or re-authorize.")
            2190015 -> Answer.Error("Request parameter access_token openid does not match.")

            else -> Answer.Error("Params parsing error(Authorization.Response).")
        }
    }

    companion object
}
