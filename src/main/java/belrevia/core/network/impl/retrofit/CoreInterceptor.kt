/*
 * Rewrites each outgoing backend request in one pass: it reads the task name from the request,
 * asks NetworkHostDataStore for that task's URL, keeps the original query and rebuilds the body
 * with the shared API fields. commonFields and sessionFields are rebuilt on every call, so the
 * language, token and timestamp reflect their sources at send time.
 */
package belrevia.core.network.impl.retrofit

import android.os.Build
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends every call to the REST endpoint of the selected host as a POST, with the common API
 * fields and the session token added to its body. Form bodies get the fields appended after their
 * own; multipart bodies get them as parts before their own, with the token and test_mode after.
 */
class CoreInterceptor(
    private val networkHostDataStore: NetworkHostDataStore,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val buildConfigDataSource: BuildConfigDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : InterceptorBase() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val isMultipart = body is MultipartBody
        // Multipart calls carry service and task in the query; form calls in the body.
        val task = if (isMultipart) {
            request.url.queryParameter("task").orEmpty()
        } else {
            // Example: body "service=Polls&task=GetMemberVotedPolls&limit=20" splits into pairs
            // and gives "GetMemberVotedPolls". A body with no task pair, or a null body, gives "".
            // The value is taken still URL-encoded.
            body.readAsString().split("&")
                .map { it.split("=") }
                .firstOrNull { it.size > 1 && it[0] == "task" }
                ?.get(1)
                .orEmpty()
        }
        // Only the encoded query of the original URL is kept; scheme, host and path come from the
        // task's URL, and a request without a query gets none.
        val url = networkHostDataStore.getUrlForTask(task).toHttpUrl().newBuilder()
            .encodedQuery(request.url.encodedQuery)
            .build()
        val newBody = if (body is MultipartBody) body.withCommonParts() else body.withCommonFields()
        return chain.proceed(request.newBuilder().url(url).post(newBody).build())
    }

    /**
     * ts is the current time in milliseconds, taken per request; client_version is the Android
     * release string, or "" if that is null.
     */
    private fun commonFields(): List<Pair<String, String>> = buildList {
        add("apiver" to "1.1")
        add("ts" to System.currentTimeMillis().toString())
        add("apilang" to persistentAppPreferencesDataSource.language2)
        add("client_platform" to "Android")
        add("client_version" to Build.VERSION.RELEASE.orEmpty())
        add("client_build_version" to CLIENT_BUILD_VERSION)
        add("bundle_id" to BUNDLE_ID)
        add("client_udid" to deviceInfoDataSource.deviceId)
    }

    /**
     * Can be empty: with no stored token on a release build, no session field is added at all.
     */
    private fun sessionFields(): List<Pair<String, String>> = buildList {
        val token = userAppPreferencesDataSource.token
        if (!token.isNullOrEmpty()) add("token" to token)
        if (!buildConfigDataSource.isRelease) add("test_mode" to "android")
    }

    /**
     * Runs the pairs through FormBody so names and values are URL-encoded the same way as form
     * fields, then joins the texts. Example: "task=RunSpinner" becomes
     * "task=RunSpinner&apiver=1.1&ts=…", and a null or empty body gets just the added text. The
     * original content type is kept, falling back to the FormBody type.
     */
    private fun RequestBody?.withCommonFields(): RequestBody {
        val fields = FormBody.Builder().apply {
            (commonFields() + sessionFields()).forEach { (name, value) -> add(name, value) }
        }.build()
        val original = readAsString()
        val text = fields.readAsString()
        return (if (original.isEmpty()) text else "$original&$text")
            .toRequestBody(this?.contentType() ?: fields.contentType())
    }

    /**
     * Reusing the original boundary and type keeps the multipart layout, so only the added parts
     * differ.
     */
    private fun MultipartBody.withCommonParts(): RequestBody = MultipartBody.Builder(boundary)
        .setType(type)
        .apply {
            commonFields().forEach { (name, value) -> addFormDataPart(name, value) }
            parts.forEach { addPart(it) }
            sessionFields().forEach { (name, value) -> addFormDataPart(name, value) }
        }
        .build()

    companion object {
        private const val CLIENT_BUILD_VERSION = "1.80.16"
        private const val BUNDLE_ID = "example.dating.app"
    }
}
