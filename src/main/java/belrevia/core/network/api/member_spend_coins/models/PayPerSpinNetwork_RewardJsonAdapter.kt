/*
 * Converts JSON to and from PayPerSpinNetwork.Reward, which the parent adapter uses for its reward
 * key. It reads id, type and value, with type going through the Moshi adapter for
 * AvailableFreePaywaysNetwork.SpinnerItemType. A bitmask of present keys decides between the plain
 * constructor and a cached reflective constructor that fills null defaults.
 */
package belrevia.core.network.api.member_spend_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.member_get_coins.models.AvailableFreePaywaysNetwork
import java.lang.reflect.Constructor

class PayPerSpinNetwork_RewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPerSpinNetwork.Reward>() {

    /**
     * Index 0 is id, 1 is type and 2 is value, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "value")

    /**
     * Shared by id and value.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * Whatever adapter the Moshi instance supplies for SpinnerItemType decides how a type value is
     * parsed and what happens when it cannot be.
     */
    private val spinnerTypeNullableAdapter: JsonAdapter<AvailableFreePaywaysNetwork.SpinnerItemType?> =
        moshi.adapter(AvailableFreePaywaysNetwork.SpinnerItemType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<PayPerSpinNetwork.Reward>? = null

    override fun fromJson(reader: JsonReader): PayPerSpinNetwork.Reward {
        var id: Int? = null
        var type: AvailableFreePaywaysNetwork.SpinnerItemType? = null
        var value: Int? = null

        // id clears bit 1, type clears bit 2 and value clears bit 4, even when the JSON value is
        // null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    id = intNullableAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    type = spinnerTypeNullableAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    value = intNullableAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val result =
            if (mask == 0xfffffff8.toInt()) {
                PayPerSpinNetwork.Reward(
                    id = id,
                    type = type,
                    value = value
                )
            } else {
                // Looked up once with the three field types, the mask int and the marker type,
                // then stored in constructorRef for later reads.
                val localConstructor =
                    constructorRef ?: PayPerSpinNetwork.Reward::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, AvailableFreePaywaysNetwork.SpinnerItemType::class.java,
                        Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { constructorRef = it }

                localConstructor.newInstance(id, type, value, mask, null)
            }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PayPerSpinNetwork.Reward?) {
        // A null value throws instead of writing JSON null; nulls are handled by wrapping the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // id, type and value are always written in this order.
        writer.beginObject()
        writer.name("id")
        intNullableAdapter.toJson(writer, value_.id)
        writer.name("type")
        spinnerTypeNullableAdapter.toJson(writer, value_.type)
        writer.name("value")
        intNullableAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayPerSpinNetwork.Reward)"
    }
}
