/*
 * Converts a JSON object with six snake_case keys into a VoteProfileBackNetwork and back, using
 * Moshi. fromJson records in a bit mask which of the two constructor keys arrived. It then builds
 * the object through the plain constructor, or through Kotlin's reflective defaults constructor
 * (cached in constructorRef) when a key is absent. Last, it copies the four alert fields onto the
 * object only if they appeared. toJson writes all six keys in a fixed order whatever their values,
 * and the only state kept between calls is the cached constructor.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteProfileBackNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteProfileBackNetwork>() {
    /**
     * Positions in this list are the case numbers in fromJson, so reordering the names would route
     * values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_name",
        "unlock_ways",
        "alert_code",
        "alert_message",
        "alert_title",
        "error_level")

    /**
     * This one String adapter serves all five string keys, not only service_name.
     */
    private val serviceNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "serviceName")

    private val unlockWaysAdapter: JsonAdapter<VoteProfileBackNetwork.UnlockWays?> =
        moshi.adapter(VoteProfileBackNetwork.UnlockWays::class.java, emptySet(), "unlockWays")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VoteProfileBackNetwork>? = null

    override fun fromJson(reader: JsonReader): VoteProfileBackNetwork {
        var serviceName: String? = null
        var unlockWays: VoteProfileBackNetwork.UnlockWays? = null
        var alertCode: String? = null
        var alertCode_isSet = false
        var alertMessage: String? = null
        var alertMessage_isSet = false
        var alertTitle: String? = null
        var alertTitle_isSet = false
        var errorLevel: String? = null
        var errorLevel_isSet = false
        // Starts with every bit set. Bit 0 is cleared when service_name is read and bit 1 when
        // unlock_ways is read, so a bit still set means that argument was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceName = serviceNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    unlockWays = unlockWaysAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // The alert fields are not constructor arguments, so each gets its own flag. A
                // JSON null still sets the flag and later overwrites the property with null.
                2 -> {
                    alertCode = serviceNameAdapter.fromJson(reader)
                    alertCode_isSet = true
                }
                3 -> {
                    alertMessage = serviceNameAdapter.fromJson(reader)
                    alertMessage_isSet = true
                }
                4 -> {
                    alertTitle = serviceNameAdapter.fromJson(reader)
                    alertTitle_isSet = true
                }
                5 -> {
                    errorLevel = serviceNameAdapter.fromJson(reader)
                    errorLevel_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: JSON with only service_name leaves
        // 0xfffffffe, which fails this test, so the reflective path runs with bit 1 set and
        // unlockWays takes its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            VoteProfileBackNetwork(
                serviceName = serviceName,
                unlockWays = unlockWays
            )
        } else {
            val localConstructor: Constructor<VoteProfileBackNetwork> =
                this.constructorRef ?: VoteProfileBackNetwork::class.java.getDeclaredConstructor(String::class.java,
                    VoteProfileBackNetwork.UnlockWays::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                serviceName,
                unlockWays,
                mask0,
                null)
        }.apply {
            // A flag left false keeps the property at whatever value the constructor gave it.
            if (alertCode_isSet) {
                this.alertCode = alertCode
            }
            if (alertMessage_isSet) {
                this.alertMessage = alertMessage
            }
            if (alertTitle_isSet) {
                this.alertTitle = alertTitle
            }
            if (errorLevel_isSet) {
                this.errorLevel = errorLevel
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: VoteProfileBackNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_name")
        serviceNameAdapter.toJson(writer, value.serviceName)
        writer.name("unlock_ways")
        unlockWaysAdapter.toJson(writer, value.unlockWays)
        writer.name("alert_code")
        serviceNameAdapter.toJson(writer, value.alertCode)
        writer.name("alert_message")
        serviceNameAdapter.toJson(writer, value.alertMessage)
        writer.name("alert_title")
        serviceNameAdapter.toJson(writer, value.alertTitle)
        writer.name("error_level")
        serviceNameAdapter.toJson(writer, value.errorLevel)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("VoteProfileBackNetwork").append(')').toString()
}
