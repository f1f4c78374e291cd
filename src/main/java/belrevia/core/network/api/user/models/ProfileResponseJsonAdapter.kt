/*
 * Reads and writes ProfileResponse for Moshi as a JSON object with the keys "user", "alert_code",
 * "alert_message", "alert_title" and "error_level". fromJson accepts the keys in any order and
 * skips unknown ones; a repeated key overwrites the earlier value. It builds the result in two
 * stages: "user" goes into the constructor, and the four string keys are assigned to mutable
 * properties afterwards. toJson writes the same five keys back from profile and the alert
 * properties. The nested profile and the strings are delegated to adapters resolved from the Moshi
 * instance when this adapter is created.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse].
 **/
class ProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse>() {
    /**
     * The position of each name fixes the index that selectName returns, so "user" is 0 and
     * "error_level" is 4; reordering these strings means reordering the when branches in fromJson
     * too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "alert_code",
        "alert_message",
        "alert_title",
        "error_level"
    )

    private val profileAdapter: JsonAdapter<ProfileResponse.ProfileNetwork?> =
        moshi.adapter(ProfileResponse.ProfileNetwork::class.java, emptySet(), "profile")

    /**
     * Serves all four string keys, not only "alert_code"; fromJson and toJson also reuse it for
     * alert_message, alert_title and error_level.
     */
    private val alertCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "alertCode")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse>? = null

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(ProfileResponse)", 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse {
        var profileNetwork: ProfileResponse.ProfileNetwork? = null
        // Bit 0 stands for "user"; it starts set (-1 has every bit set) and stays set only if the
        // key never appears, meaning profile should take its declared default.
        var mask0 = -1
        var alertCode: String? = null
        // These flags record whether a key appeared at all, so an explicit JSON null still
        // overwrites the property, while a missing key leaves whatever the constructor produced.
        var alertCodeSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var errorLevel: String? = null
        var errorLevelSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profileNetwork = profileAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so "user": null passes
                    // null instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    alertCode = alertCodeAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                2 -> {
                    alertMessage = alertCodeAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                3 -> {
                    alertTitle = alertCodeAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                4 -> {
                    errorLevel = alertCodeAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        // With one defaulted parameter, 0xfffffffe (-2) means "user" was seen. For
        // {"alert_code":"X"}, mask0 stays -1, so the reflective branch runs and alertCode is then
        // set to "X".
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse(
                profileNetwork
            ).also { result ->
                if (alertCodeSet) result.alertCode = alertCode
                if (alertMessageSet) result.alertMessage = alertMessage
                if (alertTitleSet) result.alertTitle = alertTitle
                if (errorLevelSet) result.errorLevel = errorLevel
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse::class.java.getDeclaredConstructor(
                    ProfileResponse.ProfileNetwork::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments are the parameter value, the mask telling Kotlin which parameters to
            // replace with their defaults, and null for the marker parameter.
            localConstructorRef.newInstance(
                profileNetwork,
                mask0,
                null
            ).also { result ->
                if (alertCodeSet) result.alertCode = alertCode
                if (alertMessageSet) result.alertMessage = alertMessage
                if (alertTitleSet) result.alertTitle = alertTitle
                if (errorLevelSet) result.errorLevel = errorLevel
            }
        }
    }

    /**
     * Always writes all five keys in a fixed order, with nulls kept or dropped according to the
     * writer's serializeNulls setting; a null value_ is rejected because nullable values are meant
     * to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("alert_code")
        alertCodeAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        alertCodeAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        alertCodeAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        alertCodeAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }
}
