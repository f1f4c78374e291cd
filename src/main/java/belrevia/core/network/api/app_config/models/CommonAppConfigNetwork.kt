/*
 * Maps the application configuration response from JSON through Gson annotations, adding a config
 * id, a country code and verify methods to the status fields it inherits. Each verify method leads
 * down a nested chain: gender, then look gender, then a list of age ranges. Every field is
 * nullable, so any missing level stays null.
 */
package belrevia.core.network.api.app_config.models

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * The class is a API response object class for obtaining application configuration
 */
class CommonAppConfigNetwork : StatusResponseNetwork() {

    @SerializedName("config_id")
    val configId: String? = null

    @SerializedName("country_code")
    val countryCode: String? = null

    @SerializedName("available_verify_methods")
    val availableVerifyMethods: AvailableVerifyMethods? = null

    class AvailableVerifyMethods {
        @SerializedName("email")
        val email: VerifyMethod? = null

        @SerializedName("sms")
        val sms: VerifyMethod? = null
    }

    class VerifyMethod {
        @SerializedName("gender")
        val gender: Gender? = null

    }

    class Gender {

        /**
         * The JSON keys here are the literal strings "1" and "2", not array indexes.
         */
        @SerializedName("1")
        val forMale: LookGender? = null

        @SerializedName("2")
        val forFemale: LookGender? = null
    }

    class LookGender {
        @SerializedName("look_gender")
        val data: LookGenderItem? = null
    }

    class LookGenderItem {
        @SerializedName("1")
        val male: Age? = null

        @SerializedName("2")
        val female: Age? = null
    }

    class Age {
        @SerializedName("age")
        val data: List<AgeItem>? = null
    }

    class AgeItem {
        @SerializedName("status")
        private val status: String? = null

        @SerializedName("start")
        val start: Int? = null

        @SerializedName("end")
        val end: Int? = null

        /**
         * True only when status is exactly "enable"; a null status or any other value gives false.
         */
        val isEnabled get() = status == "enable"

    }
}
