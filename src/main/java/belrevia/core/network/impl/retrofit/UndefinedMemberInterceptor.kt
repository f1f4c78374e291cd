package belrevia.core.network.impl.retrofit

import belrevia.core.utils.InteropLegacyApplication
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UndefinedMemberNews
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Watches the answers for alert_code "undefined_member": the server no longer knows the session
 * token, so the app is told to log out. The answer itself is passed on unchanged.
 */
class UndefinedMemberInterceptor(
    private val interopLegacyApplication: InteropLegacyApplication,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val mediaType = response.body?.contentType()
        // Chat images and voices are binary; only a session that holds a token can be undefined.
        if (response.isSuccessful && mediaType?.type != "image" && mediaType?.type != "audio" &&
            !interopLegacyApplication.authToken.isNullOrEmpty()
        ) {
            val alertCode = try {
                JSONObject(response.peekBody(MAX_PEEK_BYTES).string()).optString(KEY_ALERT_CODE)
            } catch (e: JSONException) {
                null
            }
            if (alertCode == UNDEFINED_MEMBER) {
                globalNewsDataSource.sendNews(UndefinedMemberNews)
            }
        }
        return response
    }

    companion object {
        private const val KEY_ALERT_CODE = "alert_code"
        private const val UNDEFINED_MEMBER = "undefined_member"
        private const val MAX_PEEK_BYTES = 1024L * 1024L
    }
}
