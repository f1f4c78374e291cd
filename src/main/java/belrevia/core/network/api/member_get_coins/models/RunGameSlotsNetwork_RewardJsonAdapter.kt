/*
 * Maps a JSON object with combination and coins to RunGameSlotsNetwork.Reward and back. fromJson
 * clears one mask bit per key found and calls the plain constructor when both keys came. Otherwise
 * it uses the default-argument constructor, found by reflection and cached in constructorRef, so
 * missing keys take the class's null defaults. toJson writes both keys and rejects a null Reward.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RunGameSlotsNetwork_RewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RunGameSlotsNetwork.Reward>() {
    private val options: JsonReader.Options = JsonReader.Options.of("combination",
            "coins")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "combination")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "coins")

    @Volatile
    private var constructorRef: Constructor<RunGameSlotsNetwork.Reward>? = null

    override fun fromJson(reader: JsonReader): RunGameSlotsNetwork.Reward {
        var combinationVar: String? = null
        var coinsVar: Int? = null
        // Bit 0 is combination and bit 1 is coins; a repeated key overwrites the earlier value and
        // leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    combinationVar = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    coinsVar = intAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared; if only combination arrives, mask0 is -2, bit 1
        // stays set and coins gets its default of null.
        return if (mask0 == -4) {
            // All parameters present, invoke the constructor.
            RunGameSlotsNetwork.Reward(
                combination = combinationVar,
                coins = coinsVar
            )
        } else {
                    val localConstructor = this.constructorRef ?:
                            RunGameSlotsNetwork.Reward::class.java.getDeclaredConstructor(String::class.java,
                                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
                    // Four slots: combination, coins, the mask, and null for the
                    // DefaultConstructorMarker parameter.
                    val values = arrayOfNulls<Any?>(4).apply {
                        this[0] = combinationVar
                        this[1] = coinsVar
                        this[2] = mask0
                        this[3] = null
                    }
                    localConstructor.newInstance(*values)
                }
    }

    /**
     * Both keys are written even when their values are null; the writer's serializeNulls setting
     * decides whether null pairs appear.
     */
    override fun toJson(writer: JsonWriter, value_: RunGameSlotsNetwork.Reward?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("combination")
        stringAdapter.toJson(writer, value_.combination)
        writer.name("coins")
        intAdapter.toJson(writer, value_.coins)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RunGameSlotsNetwork.Reward"})"
}
