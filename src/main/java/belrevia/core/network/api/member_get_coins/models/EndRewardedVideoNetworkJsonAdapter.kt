/*
 * Reads and writes EndRewardedVideoNetwork JSON, where reward_coins_received feeds the constructor
 * and alert_code, alert_message, alert_title and error_level feed properties from NetworkBase that
 * are assigned after the object exists. fromJson tracks the constructor argument in a one-bit mask
 * and the four inherited fields with separate IsSet flags. It builds the object directly or
 * through the cached default-argument constructor, then copies in only those inherited fields
 * whose keys appeared. toJson writes all five keys in the same order and rejects a null value.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndRewardedVideoNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndRewardedVideoNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward_coins_received",
            "alert_code",
            "alert_message",
            "alert_title",
            "error_level")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "rewardCoinsReceived")

    /**
     * One String adapter serves all four inherited string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "alertCode")

    @Volatile
    private var constructorRef: Constructor<EndRewardedVideoNetwork>? = null

    override fun fromJson(reader: JsonReader): EndRewardedVideoNetwork {
        var rewardCoinsReceivedVar: Int? = null
        var alertCodeVar: String? = null
        // The IsSet flags tell an absent key apart from one sent as JSON null: only present keys
        // overwrite the property, so an absent key leaves whatever value the object got at
        // construction.
        var alertCodeIsSet = false
        var alertMessageVar: String? = null
        var alertMessageIsSet = false
        var alertTitleVar: String? = null
        var alertTitleIsSet = false
        var errorLevelVar: String? = null
        var errorLevelIsSet = false
        // Only bit 0 (reward_coins_received) is used here, so -2 means that key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rewardCoinsReceivedVar = intAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    alertCodeVar = stringAdapter.fromJson(reader)
                    alertCodeIsSet = true
                }
                2 -> {
                    alertMessageVar = stringAdapter.fromJson(reader)
                    alertMessageIsSet = true
                }
                3 -> {
                    alertTitleVar = stringAdapter.fromJson(reader)
                    alertTitleIsSet = true
                }
                4 -> {
                    errorLevelVar = stringAdapter.fromJson(reader)
                    errorLevelIsSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = if (mask0 == -2) {
            // All parameters present, invoke the constructor.
            EndRewardedVideoNetwork(
                rewardCoinsReceived = rewardCoinsReceivedVar
            )
        } else {
                    // Reached when reward_coins_received is absent: mask0 stays -1 and the
                    // default-argument constructor gives rewardCoinsReceived its declared default
                    // of null.
                    val localConstructor = this.constructorRef ?:
                            EndRewardedVideoNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
                    val values = arrayOfNulls<Any?>(3).apply {
                        this[0] = rewardCoinsReceivedVar
                        this[1] = mask0
                        this[2] = null
                    }
                    localConstructor.newInstance(*values)
                }
        // These assignments must follow construction because the four fields are not constructor
        // parameters; they run on both construction paths.
        if(alertCodeIsSet) {
            result.alertCode = alertCodeVar
        }
        if(alertMessageIsSet) {
            result.alertMessage = alertMessageVar
        }
        if(alertTitleIsSet) {
            result.alertTitle = alertTitleVar
        }
        if(errorLevelIsSet) {
            result.errorLevel = errorLevelVar
        }

        return result
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether null pairs reach the output.
     */
    override fun toJson(writer: JsonWriter, value_: EndRewardedVideoNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward_coins_received")
        intAdapter.toJson(writer, value_.rewardCoinsReceived)
        writer.name("alert_code")
        stringAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        stringAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        stringAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        stringAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EndRewardedVideoNetwork"})"
}
