/*
 * Reads and writes GetMyProfileNetwork as one JSON object with a user key plus the four alert keys
 * inherited from NetworkBase. fromJson makes a single pass, routing each name through the options
 * table to a local slot. It then builds the instance with one of two constructors, depending on
 * whether user appeared. After that it copies over only the alert values that were present. toJson
 * always writes the five keys in a fixed order. The reflective constructor is looked up once and
 * cached in constructorRef.
 */
package belrevia.core.network.api.member_profile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.utils.domain.models.my_profile.User
import java.lang.reflect.Constructor

class GetMyProfileNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMyProfileNetwork>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is user, and 1 to 4 are the
     * alert keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "alert_code",
            "alert_message", "alert_title", "error_level")

    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * One string adapter serves all four alert keys; the name passed is used for Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alertCode")

    /**
     * Volatile makes a lookup done on one thread visible to others; a race only repeats the lookup
     * and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetMyProfileNetwork>? = null

    override fun fromJson(reader: JsonReader): GetMyProfileNetwork? {
        var result: GetMyProfileNetwork
        // Bit 0 starts set, meaning user was not seen. Reading user clears it, turning -1 into -2,
        // which selects the direct constructor below.
        var mask = -1
        var user: User? = null
        // The Set flags tell a missing key apart from an explicit JSON null, so absent alert keys
        // leave the built object's values untouched.
        var alertCodeSet = false
        var alertCodeResult: String? = null
        var alertMessageSet = false
        var alertMessageResult: String? = null
        var alertTitleSet = false
        var alertTitleResult: String? = null
        var errorLevelSet = false
        var errorLevelResult: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    alertCodeResult = nullableStringAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                2 -> {
                    alertMessageResult = nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                3 -> {
                    alertTitleResult = nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                4 -> {
                    errorLevelResult = nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            result = GetMyProfileNetwork(user)
        } else {
            // Here user was absent and the mask is still -1, so the synthetic constructor (User,
            // int mask, DefaultConstructorMarker) runs and applies the declared default for user.
            val constructor: Constructor<GetMyProfileNetwork> = constructorRef
                ?: GetMyProfileNetwork::class.java.getDeclaredConstructor(
                    User::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            result = constructor.newInstance(user, mask, null)
        }
        if (alertCodeSet) result.alertCode = alertCodeResult
        if (alertMessageSet) result.alertMessage = alertMessageResult
        if (alertTitleSet) result.alertTitle = alertTitleResult
        if (errorLevelSet) result.errorLevel = errorLevelResult

        return result
    }

    override fun toJson(writer: JsonWriter, value: GetMyProfileNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("alert_code")
        nullableStringAdapter.toJson(writer, value.alertCode)
        writer.name("alert_message")
        nullableStringAdapter.toJson(writer, value.alertMessage)
        writer.name("alert_title")
        nullableStringAdapter.toJson(writer, value.alertTitle)
        writer.name("error_level")
        nullableStringAdapter.toJson(writer, value.errorLevel)
        writer.endObject()
    }

    /**
     * A capacity of 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString():

            String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetMyProfileNetwork").append(')')
    }
}
