/*
 * Keeps the API host the app talks to in private SharedPreferences and falls back to a built-in
 * default host when none is stored. The selectable list holds the default host first, then the
 * BuildConfig debug hosts. Every host change goes through setHost, which also remembers the last
 * non-default host so toggleDebugMode can switch back to it. toggleDebugMode then broadcasts the
 * new mode as ChangeDebugMode. The REST and Telegram auth URLs are built from the stored host on
 * each read.
 */
package belrevia.core.network.impl.data

import android.content.Context
import android.content.SharedPreferences

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.BuildConfig
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeDebugMode

class NetworkHostDataStore(
    context: Context,
    private val buildConfigDataSource: BuildConfigDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    private val defaultHost = "https://api.example"

    /**
     * Index 0 is always the default host, so selectHost(0) returns to it and BuildConfig hosts
     * start at index 1.
     */
    private val debugHosts = mutableListOf<String>().apply {
        add(defaultHost)
        addAll(BuildConfig.DEBUG_HOSTS)
    }

    /**
     * Built once at construction from the build-config host, so later host switches don't change
     * it; it is used only while the default host is active.
     */
    private val telegramAuthUrl = "https://${buildConfigDataSource.host}/?action=telegram_auth_webview"

    /**
     * Using the application context means the store does not keep a caller's Activity alive.
     */
    private val prefs = context.applicationContext.getSharedPreferences("host_prefs", Context.MODE_PRIVATE)

    /**
     * A null read means no host was ever stored, which counts as the default host.
     */
    val currentHost
        get() = prefs.getString(KEY_HOST, null) ?: defaultHost

    val restUrl
        get() = "${prefs.getString(KEY_HOST, null) ?: defaultHost}/api/get_rest.php"

    val currentRestUrl: String
        get() = "${prefs.getString(KEY_HOST, null) ?: defaultHost}/api/get_rest.php"

    val hosts: List<String>
        get() = debugHosts

    /**
     * Any stored host that differs from the default counts as a debug host, including one passed
     * straight to setHost rather than taken from the list.
     */
    val isDebugHost
        get() = currentHost != defaultHost

    val isDefaultHost
        get() = currentHost == defaultHost

    /**
     * Choosing the default host leaves the last debug host in place, so the next toggle can
     * restore it.
     */
    fun setHost(host: String) {
        prefs.edit().putString(KEY_HOST, host).apply()
        if (host != defaultHost) {
            prefs.edit().putString(KEY_LAST_DEBUG_HOST, host).apply()
        }
    }

    fun selectHost(index: Int) {
        // Indices at or past the list size are ignored and leave the stored host unchanged.
        if (debugHosts.size > index) {
            setHost(debugHosts[index])
        }
    }

    fun toggleDebugMode() {
        if (isDebugHost) {
            setHost(defaultHost)
        } else {
            // This fallback applies only when no debug host was remembered. If
            // BuildConfig.DEBUG_HOSTS is empty, the list has size 1 and the fallback is the
            // default host itself, so the toggle leaves debug mode off.
            val defHost: String = if (debugHosts.size > 1) {
                debugHosts[1]
            } else {
                debugHosts[0]
            }
            val lastDebugHost = prefs.getString(KEY_LAST_DEBUG_HOST, defHost)
            setHost(lastDebugHost ?: defHost)
        }
        // Read after setHost: apply() updates the in-memory preferences at once, so the news
        // carries the new mode.
        globalNewsDataSource.sendNews(ChangeDebugMode(isDebugHost))
    }

    val telegramAuthHost: String
        get() = if (isDebugHost) TELEGRAM_AUTH_HOST_DEBUG_HOST else buildConfigDataSource.host

    /**
     * Each non-null argument is appended as "&name=value" and each null one is skipped. For
     * example, token "abc", locale null and bundleId "x" give the base URL followed by
     * "&auth_token=abc&bundle_id=x".
     */
    fun buildTelegramAuthUrl(token: String?, locale: String?, bundleId: String?): String {
        val baseUrl = if (isDebugHost) TELEGRAM_AUTH_HOST_DEBUG_URL else telegramAuthUrl
        val tokenParam = token?.let { "&auth_token=$it" }.orEmpty()
        val localeParam = locale?.let { "&$URL_LOCALE_PARAM_NAME=$it" }.orEmpty()
        val bundleIdParam = bundleId?.let { "&$URL_BUNDLE_ID_PARAM_NAME=$it" }.orEmpty()
        return "$baseUrl$tokenParam$localeParam$bundleIdParam"
    }

    fun getUrlForTask(task: String): String {
        // Task names in photoTaskNames take restUrl, and every other task takes currentRestUrl.
        return if (task in photoTaskNames)
            restUrl
        else
            currentRestUrl
    }

    companion object {
        private const val KEY_HOST = "current_host"
        private const val KEY_LAST_DEBUG_HOST = "last_debug_host"

        private const val TELEGRAM_AUTH_HOST_DEBUG_HOST = "debug.example"
        private const val TELEGRAM_AUTH_HOST_DEBUG_URL =
            "https://$TELEGRAM_AUTH_HOST_DEBUG_HOST/?action=telegram_auth_webview"

        private const val URL_LOCALE_PARAM_NAME = "lang"
        private const val URL_BUNDLE_ID_PARAM_NAME = "bundle_id"

        // Media tasks that are routed through restUrl
        private val photoTaskNames = arrayOf(
            "AddPhoto",
            "AddVideo",
            "AddUrlPhoto",
            "CropPhoto",
            "RotatePhoto",
            "GetChatImage",
        )
    }
}
