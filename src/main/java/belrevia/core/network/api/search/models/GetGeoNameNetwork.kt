/*
 * Moshi model for a response carrying an optional numeric id and a title_selected string, plus the
 * NetworkBase fields.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class GetGeoNameNetwork(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title_selected") val titleSelected: String? = null,
) : NetworkBase()
