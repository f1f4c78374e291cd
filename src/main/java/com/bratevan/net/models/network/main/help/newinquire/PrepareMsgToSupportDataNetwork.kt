/*
 * Raw support form data as Gson parses it. Every field is nullable, and each gap is left for
 * PrepareMsgToSupportMapper to fill.
 */
package com.bratevan.net.models.network.main.help.newinquire

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * What the support form needs: the subjects to choose from, the phone codes of the countries and
 * the member's own phone.
 */
class PrepareMsgToSupportDataNetwork : StatusResponseNetwork() {
    @SerializedName("subjects")
    val subjects: List<SubjectNetwork>? = null

    @SerializedName("country_phone_codes")
    val countryPhoneCodes: List<CountryPhoneCodeNetwork>? = null

    /**
     * The member's current country code, sent next to the list of all codes as a plain string
     * rather than as an entry of that list.
     */
    @SerializedName("country_phone_code")
    val countryPhoneCode: String? = null

    @SerializedName("phone")
    val phone: String? = null

    class SubjectNetwork {
        @SerializedName("id")
        val id: Int? = null

        @SerializedName("title")
        val title: String? = null
    }

    /**
     * Four strings per country; a null in any of them reaches the form as an empty string.
     */
    class CountryPhoneCodeNetwork {
        @SerializedName("code")
        val code: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("phone_code")
        val phoneCode: String? = null

        @SerializedName("flag_url")
        val flagUrl: String? = null
    }
}
