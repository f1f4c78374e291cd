/*
 * Converts JSON objects to and from PayGameSlotsNetwork through Moshi. fromJson reads each key by
 * its index in the options table and keeps the values in locals. It then builds the object through
 * a constructor and afterwards assigns the four alert and error properties that the constructor
 * does not take. A bitmask records which constructor keys appeared, so missing ones fall back to
 * the class defaults through a reflectively found constructor that is cached after its first use.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayGameSlotsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayGameSlotsNetwork>() {

    /**
     * Each name's position is the index selectName returns, so this list must stay aligned with
     * the when branches in fromJson. The first four keys feed the constructor and the last four
     * are assigned after construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance", "left_rewards", "reward", "addition_text",
        "alert_code", "alert_message", "alert_title", "error_level"
    )

    /**
     * Shared by balance and left_rewards. For the boxed Integer type, Moshi's built-in adapter
     * reads JSON null as null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "balance"
    )

    private val nullableRewardAdapter: JsonAdapter<PayGameSlotsNetwork.Reward?> =
        moshi.adapter(PayGameSlotsNetwork.Reward::class.java, emptySet(), "reward")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "additionText"
    )

    @Volatile
    private var constructorRef: Constructor<PayGameSlotsNetwork>? = null

    override fun fromJson(reader: JsonReader): PayGameSlotsNetwork {
        var balance: Int? = null
        var leftRewards: Int? = null
        var reward: PayGameSlotsNetwork.Reward? = null
        var additionText: String? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null

        // Every bit starts set, and each constructor key that is read clears its own bit even when
        // its value is JSON null. A bit that is still set therefore means the key was absent.
        var mask = -1

        // These flags separate an absent key from an explicit null, so a missing alert key leaves
        // that property as the new instance already holds it.
        var alertCodeSet = false
        var alertMessageSet = false
        var alertTitleSet = false
        var errorLevelSet = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    balance = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    leftRewards = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    reward = nullableRewardAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    additionText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    alertCode = nullableStringAdapter.fromJson(reader)
                    alertCodeSet = true
                }

                5 -> {
                    alertMessage = nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }

                6 -> {
                    alertTitle = nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }

                7 -> {
                    errorLevel = nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }

                -1 -> {
                    // selectName returns -1 for names outside the options table; the name and its
                    // whole value, nested content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With all four keys present the mask is 0xfffffff0 and the plain constructor runs.
        // Example: reading only balance and reward clears bits 1 and 4, leaving 0xfffffffa, so
        // bits 2 and 8 send leftRewards and additionText to their defaults.
        val result =
            if (mask == 0xfffffff0.toInt()) {
                PayGameSlotsNetwork(
                    balance = balance,
                    leftRewards = leftRewards,
                    reward = reward,
                    additionText = additionText
                )
            } else {
                // The extra int is the mask and the last argument is a marker passed as null;
                // Kotlin applies the default value for each parameter whose bit is set.
                val localConstructor =
                    constructorRef ?: PayGameSlotsNetwork::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        PayGameSlotsNetwork.Reward::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { constructorRef = it }

                localConstructor.newInstance(
                    balance, leftRewards, reward, additionText, mask, null
                )
            }

        if (alertCodeSet) result.alertCode = alertCode
        if (alertMessageSet) result.alertMessage = alertMessage
        if (alertTitleSet) result.alertTitle = alertTitle
        if (errorLevelSet) result.errorLevel = errorLevel

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PayGameSlotsNetwork?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are written in a fixed order, and a null property is either written as
        // JSON null or dropped, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("balance")
        intAdapter.toJson(writer, value_.balance)
        writer.name("left_rewards")
        intAdapter.toJson(writer, value_.leftRewards)
        writer.name("reward")
        nullableRewardAdapter.toJson(writer, value_.reward)
        writer.name("addition_text")
        nullableStringAdapter.toJson(writer, value_.additionText)
        writer.name("alert_code")
        nullableStringAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        nullableStringAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        nullableStringAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        nullableStringAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayGameSlotsNetwork)"
    }
}
