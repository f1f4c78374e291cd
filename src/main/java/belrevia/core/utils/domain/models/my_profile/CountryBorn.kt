/*
 * Holds one country choice for a profile, with field names for both Moshi and Gson JSON and
 * support for Parceler; the selection flag is an Int where 1 means selected.
 */
package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class CountryBorn(
    @Json(name = "id") @SerializedName("id") var id: Int? = null,
    @Json(name = "value") @SerializedName("value") var value: String? = null,
    @Json(name = "title") @SerializedName("title") var title: String? = null,
    @Json(name = "selected") @SerializedName("selected") var selected: Int? = null,
    @Json(name = "highlight") @SerializedName("highlight") var highlight: Int? = null,
    @Json(name = "flag_url") @SerializedName("flag_url") var flagUrl: String? = null
) {

    /**
     * True only for exactly 1, so null, 0 or any other number reads as not selected; setSelect
     * below writes only 1 or 0.
     */
    val isSelected get() = selected == 1

    fun setSelect(select: Boolean) {
        selected = if (select) 1 else 0
    }
}
