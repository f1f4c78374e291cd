/*
 * Converts JSON to and from PayPerSpinNetwork through Moshi. fromJson matches keys by index,
 * collects five constructor values and four alert strings, and marks each constructor key that is
 * present in a bitmask. It then calls the plain constructor or a cached reflective one that
 * applies null defaults, and afterwards assigns only the alert keys it actually saw. toJson writes
 * all nine keys in a fixed order and delegates the nested reward to its own adapter.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayPerSpinNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPerSpinNetwork>() {

    /**
     * Each position is the index selectName returns, so indices 0 to 8 must match the when
     * branches. The first five keys go to the constructor and the last four are assigned
     * afterwards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance", "left_rewards", "service_cost", "service_name",
        "reward", "alert_code", "alert_message", "alert_title", "error_level"
    )

    /**
     * Reused for balance, left_rewards and service_cost. JSON null reads as null for the boxed
     * Integer type.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "balance"
    )

    /**
     * Reused for service_name and all four alert strings.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "serviceName"
    )

    private val rewardNullableAdapter: JsonAdapter<PayPerSpinNetwork.Reward?> =
        moshi.adapter(PayPerSpinNetwork.Reward::class.java, emptySet(), "reward")

    @Volatile
    private var constructorRef: Constructor<PayPerSpinNetwork>? = null

    override fun fromJson(reader: JsonReader): PayPerSpinNetwork {
        var balance: Int? = null
        var leftRewards: Int? = null
        var serviceCost: Int? = null
        var serviceName: String? = null
        var reward: PayPerSpinNetwork.Reward? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null

        // All bits start set, and each constructor key read clears its bit, whether or not the
        // value is null.
        var mask = -1

        // Without these flags an absent alert key would overwrite the inherited property with
        // null.
        var alertCodeSet = false
        var alertMessageSet = false
        var alertTitleSet = false
        var errorLevelSet = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    balance = intNullableAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    leftRewards = intNullableAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    serviceCost = intNullableAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    serviceName = stringNullableAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    reward = rewardNullableAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    alertCode = stringNullableAdapter.fromJson(reader)
                    alertCodeSet = true
                }

                6 -> {
                    alertMessage = stringNullableAdapter.fromJson(reader)
                    alertMessageSet = true
                }

                7 -> {
                    alertTitle = stringNullableAdapter.fromJson(reader)
                    alertTitleSet = true
                }

                8 -> {
                    errorLevel = stringNullableAdapter.fromJson(reader)
                    errorLevelSet = true
                }

                -1 -> {
                    // Names outside the options table are skipped along with their full values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All five keys present gives 0xffffffe0. Example: reading balance, left_rewards and
        // reward clears bits 1, 2 and 16, leaving 0xffffffec. Bits 4 and 8 stay set, so
        // serviceCost and serviceName take their null defaults.
        val result =
            if (mask == 0xffffffe0.toInt()) {
                PayPerSpinNetwork(
                    balance = balance,
                    leftRewards = leftRewards,
                    serviceCost = serviceCost,
                    serviceName = serviceName,
                    reward = reward
                )
            } else {
                // Takes the five values, the mask, and a marker argument passed as null. Kotlin
                // substitutes the default for each parameter whose bit is set.
                val localConstructor =
                    constructorRef ?: PayPerSpinNetwork::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java,
                        PayPerSpinNetwork.Reward::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

                localConstructor.newInstance(
                    balance, leftRewards, serviceCost, serviceName,
                    reward, mask, null
                )
            }

        // Assigned after construction because these properties are not constructor parameters.
        if (alertCodeSet) result.alertCode = alertCode
        if (alertMessageSet) result.alertMessage = alertMessage
        if (alertTitleSet) result.alertTitle = alertTitle
        if (errorLevelSet) result.errorLevel = errorLevel

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PayPerSpinNetwork?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All nine keys are written, and null properties become JSON null or are dropped,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("balance")
        intNullableAdapter.toJson(writer, value_.balance)
        writer.name("left_rewards")
        intNullableAdapter.toJson(writer, value_.leftRewards)
        writer.name("service_cost")
        intNullableAdapter.toJson(writer, value_.serviceCost)
        writer.name("service_name")
        stringNullableAdapter.toJson(writer, value_.serviceName)
        writer.name("reward")
        rewardNullableAdapter.toJson(writer, value_.reward)
        writer.name("alert_code")
        stringNullableAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        stringNullableAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        stringNullableAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        stringNullableAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayPerSpinNetwork)"
    }
}
