/*
 * Reads and writes a single Gift object with Moshi. fromJson maps the four keys by index, reads
 * the three numbers through one nullable Integer adapter and the icon through a String adapter,
 * and clears one mask bit for each key found; the final mask then decides between the plain
 * constructor and the default-arguments one.
 */
package belrevia.core.network.api.gifts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.gifts.models.GiftPricesResponse.Gift
import java.lang.reflect.Constructor

class GiftPricesResponse_GiftJsonAdapter(moshi: Moshi) : JsonAdapter<Gift>() {
    /**
     * Indexes 0 to 3 here line up with the when branches and with mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "price", "private_price")

    /**
     * Boxed Integer is used so a JSON null reads as null; this one adapter serves id, price and
     * private_price.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    @Volatile
    private var constructorRef: Constructor<Gift>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GiftPricesResponse.Gift").append(')')
    }

    override fun fromJson(reader: JsonReader): Gift {
        var id: Int? = null
        var icon: String? = null
        var price: Int? = null
        var privatePrice: Int? = null
        // A cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    // Bit 1 belongs to icon, bit 2 to price and bit 3 to private_price, matching
                    // their constructor positions.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    price = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    privatePrice = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four keys present clears bits 0 to 3 of -1, leaving 0xfffffff0; a body with only id
        // and icon leaves 0xfffffffc and falls through to the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            return Gift(
                id = id,
                icon = icon,
                price = price,
                privatePrice = privatePrice
            )
        }
        // Set mask bits tell the synthetic constructor which parameters take their default of
        // null; the marker argument is passed as null.
        val constructorRef = this.constructorRef ?: Gift::class.java.getDeclaredConstructor(
            Integer::class.java, String::class.java, Integer::class.java, Integer::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return constructorRef.newInstance(
            id,
            icon,
            price,
            privatePrice,
            mask0,
            null
        )
    }

    /**
     * Every key is written each time; null values are emitted or dropped according to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Gift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("price")
        integerAdapter.toJson(writer, value_.price)
        writer.name("private_price")
        integerAdapter.toJson(writer, value_.privatePrice)
        writer.endObject()
    }
}
