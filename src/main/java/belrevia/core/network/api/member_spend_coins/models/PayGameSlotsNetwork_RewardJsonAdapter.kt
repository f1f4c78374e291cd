/*
 * Converts JSON to and from PayGameSlotsNetwork.Reward, the nested object that the parent adapter
 * reads for its reward key. It reads combination and coins into locals and marks each key that is
 * present in a bitmask. It then calls the plain constructor when both keys appeared, or otherwise
 * a cached reflective constructor that fills in defaults.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayGameSlotsNetwork_RewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayGameSlotsNetwork.Reward>() {

    /**
     * Index 0 is combination and index 1 is coins, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combination", "coins")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "combination"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "coins"
    )

    @Volatile
    private var constructorRef: Constructor<PayGameSlotsNetwork.Reward>? = null

    override fun fromJson(reader: JsonReader): PayGameSlotsNetwork.Reward {
        var combination: String? = null
        var coins: Int? = null

        // Bit 1 clears when combination is read and bit 2 clears when coins is read, even when the
        // value is JSON null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    combination = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    coins = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val result =
            if (mask == 0xfffffffc.toInt()) {
                PayGameSlotsNetwork.Reward(combination = combination, coins = coins)
            } else {
                val localConstructor = constructorRef ?: PayGameSlotsNetwork.Reward::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

                localConstructor.newInstance(combination, coins, mask, null)
            }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PayGameSlotsNetwork.Reward?) {
        // A null value throws instead of writing JSON null; nulls are handled by wrapping the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("combination")
        nullableStringAdapter.toJson(writer, value_.combination)
        writer.name("coins")
        nullableIntAdapter.toJson(writer, value_.coins)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayGameSlotsNetwork.Reward)"
    }
}
