/*
 * Carries the alert code, title, message and error level shared by API responses, mapped from
 * snake-case JSON keys.
 */
package belrevia.core.network.api.common

import com.squareup.moshi.Json

/**
 * Base variables and helper methods for API
 */
open class NetworkBase constructor(

        @property:Json(name = "alert_code")
        var alertCode: String? = null,

        @property:Json(name = "alert_title")
        var alertTitle: String? = null,

        @property:Json(name = "alert_message")
        var alertMessage: String? = null,

        @property:Json(name = "error_level")
        var errorLevel: String? = null) {

    val isSuccess: Boolean
        get() {
            // This is an exact, case-sensitive match, and a null code is not success.
            return alertCode == "success"
        }
}
