/*
 * Models the country code list reply for Moshi; generateAdapter makes Moshi use the generated
 * adapters for it and for each nested entry. Every constructor field defaults to null, so a
 * missing key leaves it null.
 */
package belrevia.core.network.api.phone_number.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class CountryCodesNetwork(
    @Json(name = "country_phone_codes")
    val countryPhoneCodes: List<CountryPhoneCodeNetwork>? = null
) : NetworkBase() {
    @JsonClass(generateAdapter = true)
    class CountryPhoneCodeNetwork(
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "phone_code")
        val phoneCode: String? = null,
        @Json(name = "flag_url")
        val flagUrl: String? = null,
        @Json(name = "placeholder")
        val placeholder: String? = null,
        @Json(name = "selected")
        val selected: Int? = null
    ) {
        /**
         * True only when selected is exactly 1; null, 0 or any other number gives false.
         */
        val isSelected get() = selected == 1
    }
}
