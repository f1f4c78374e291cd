package belrevia.core.utils.data.hosts

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class NetworkHostDataStore(context: Context) {

    companion object {
        private val HOSTS = arrayOf(
            "https://first.api.dev.example",
            "https://second.api.dev.example",
            "https://third.api.dev.example",
        )

        private val PHOTO_TASKS = arrayOf(
            "AddPhoto",
            "AddVideo",
            "AddUrlPhoto",
            "CropPhoto",
            "RotatePhoto",
            "GetChatImage"
        )
    }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("host_prefs", Context.MODE_PRIVATE)

    /**
     * Falls back to the main host when nothing has been saved. The elvis also covers a stored
     * null.
     */
    val currentHost: String
        get() = prefs.getString("current_host",
            "https://api.app.example") ?: "https://api.app.example"

    /**
     * A stored "sub_host" wins. Otherwise the exact main URL gives the main sub host, a listed dev
     * host the dev sub host, and any other stored host serves the long poll itself.
     */
    val subHost: String
        get() = prefs.getString("sub_host", null)
            ?: if (isMainHost()) "https://sub.app.example/" else if (currentHost in HOSTS) "https://sub.dev.example/" else "$currentHost/"

    val restUrl: String
        get() = "$currentHost/api/get_rest.php"

    val defaultRestUrl: String
        get() = "$currentHost/api/get_rest.php"

    val hosts: Array<String>
        get() = HOSTS


    // Media tasks go to [restUrl], all other tasks to [defaultRestUrl]
    fun getEndpointForTask(task: String): String {
        // Both URLs are built from currentHost, so a host change affects every task.
        return if (task in PHOTO_TASKS) restUrl
        else defaultRestUrl
    }

    /**
     * Exact string match, so the main URL with a trailing slash counts as not main.
     */
    fun isMainHost(): Boolean = currentHost == "https://api.app.example"

    /**
     * Two separate commits. "last_debug_host" never receives the main host, so it keeps the last
     * non-main host.
     */
    fun setCurrentHost(host: String) {
        prefs.edit { putString("current_host", host) }

        if (host != "https://api.app.example") {
            prefs.edit { putString("last_debug_host", host) }
        }
    }
}
