/*
 * Response model for the CheckForUpdateAlert task: whether an update is needed, whether a skip
 * button is shown, and a show interval, each null when absent.
 */
package belrevia.core.network.api.member.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class CheckForUpdateAlertNetwork(
        @Json(name = "need_update") val needUpdate: Boolean? = null,
        @Json(name = "skip_button") val skipButton: Boolean? = null,
        @Json(name = "show_interval") val showInterval: Int? = null
) : NetworkBase()
