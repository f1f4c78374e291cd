/*
 * Converts RunGameSlotsNetwork to and from JSON. The keys left_rewards, reward and addition_text
 * feed constructor parameters and are tracked in a three-bit mask. The four NetworkBase keys are
 * held with IsSet flags and assigned onto the built object afterwards. The nested reward object is
 * delegated to the adapter Moshi supplies for RunGameSlotsNetwork.Reward, which for that annotated
 * class is RunGameSlotsNetwork_RewardJsonAdapter. toJson emits all seven keys in a fixed order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RunGameSlotsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunGameSlotsNetwork>() {
    /**
     * Indices 0 to 2 are constructor keys and 3 to 6 are the inherited alert and error keys;
     * reordering this list requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("left_rewards",
            "reward",
            "addition_text",
            "alert_code",
            "alert_message",
            "alert_title",
            "error_level")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "leftRewards")

    /**
     * Fetched when this adapter is created, so a Moshi instance that cannot supply a Reward
     * adapter fails here rather than while parsing.
     */
    private val nullableRewardAdapter: JsonAdapter<RunGameSlotsNetwork.Reward?> =
            moshi.adapter(RunGameSlotsNetwork.Reward::class.java, emptySet(), "reward")

    /**
     * Shared by addition_text and the four inherited string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "additionText")

    @Volatile
    private var constructorRef: Constructor<RunGameSlotsNetwork>? = null

    override fun fromJson(reader: JsonReader): RunGameSlotsNetwork {
        var leftRewardsVar: Int? = null
        var rewardVar: RunGameSlotsNetwork.Reward? = null
        var additionTextVar: String? = null
        var alertCodeVar: String? = null
        var alertCodeIsSet = false
        var alertMessageVar: String? = null
        var alertMessageIsSet = false
        var alertTitleVar: String? = null
        var alertTitleIsSet = false
        var errorLevelVar: String? = null
        var errorLevelIsSet = false
        // Bits 0, 1 and 2 stand for left_rewards, reward and addition_text; the inherited keys
        // never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leftRewardsVar = intAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A JSON null here leaves rewardVar null and still clears bit 1, so an
                    // explicit null counts as present.
                    rewardVar = nullableRewardAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    additionTextVar = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    alertCodeVar = stringAdapter.fromJson(reader)
                    alertCodeIsSet = true
                }
                4 -> {
                    alertMessageVar = stringAdapter.fromJson(reader)
                    alertMessageIsSet = true
                }
                5 -> {
                    alertTitleVar = stringAdapter.fromJson(reader)
                    alertTitleIsSet = true
                }
                6 -> {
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
        // -8 means all three constructor keys were seen. For example, a body with only reward and
        // alert_code leaves mask0 at -1 and not 2 = -3, so the default-argument constructor fills
        // leftRewards and additionText with null, and alertCode is then set below.
        val result = if (mask0 == -8) {
            // All parameters present, invoke the constructor.
            RunGameSlotsNetwork(
                leftRewards = leftRewardsVar,
                reward = rewardVar,
                additionText = additionTextVar
            )
        } else {
                    // Parameter types must match exactly: the three values, then the int mask and
                    // the DefaultConstructorMarker slot, which is passed null; the values array
                    // follows the same order.
                    val localConstructor = this.constructorRef ?:
                            RunGameSlotsNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                                    RunGameSlotsNetwork.Reward::class.java, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
                    val values = arrayOfNulls<Any?>(5).apply {
                        this[0] = leftRewardsVar
                        this[1] = rewardVar
                        this[2] = additionTextVar
                        this[3] = mask0
                        this[4] = null
                    }
                    localConstructor.newInstance(*values)
                }
        // A key sent as JSON null sets its property to null, while an absent key leaves the
        // property untouched.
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

    override fun toJson(writer: JsonWriter, value_: RunGameSlotsNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("left_rewards")
        intAdapter.toJson(writer, value_.leftRewards)
        writer.name("reward")
        nullableRewardAdapter.toJson(writer, value_.reward)
        writer.name("addition_text")
        stringAdapter.toJson(writer, value_.additionText)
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

    override fun toString(): String = "GeneratedJsonAdapter(${"RunGameSlotsNetwork"})"
}
