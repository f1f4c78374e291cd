/*
 * Maps per-field validation results for registration input: gender, name, dob and password each
 * get a nested Result holding a status string and a description.
 */
package belrevia.core.network.api.auth.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class RegisterParamsValidateNetwork : StatusResponseNetwork() {

    @Expose
    @SerializedName("gender")
    val genderResult: Result? = null

    @Expose
    @SerializedName("name")
    val nameResult: Result? = null

    @Expose
    @SerializedName("dob")
    val dobResult: Result? = null

    @Expose
    @SerializedName("password")
    val passwordResult: Result? = null

    class Result {

        @Expose
        @SerializedName("status")
        val status: String? = null

        @Expose
        @SerializedName("description")
        val description: String? = null

        companion object
    }

}
