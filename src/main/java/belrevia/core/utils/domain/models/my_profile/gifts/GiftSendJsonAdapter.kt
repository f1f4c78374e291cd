/*
 * Converts GiftSend to and from JSON with Moshi, using one nullable Int adapter and one nullable
 * String adapter for all seven properties. fromJson matches keys by index in the options table,
 * reads each value and clears that key's bit in a mask. If every key was seen it calls the
 * constructor directly; otherwise it passes the mask to a cached defaults constructor found by
 * reflection. toJson writes all seven keys in options order.
 */
package belrevia.core.utils.domain.models.my_profile.gifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftSendJsonAdapter(moshi: Moshi) : JsonAdapter<GiftSend>() {

    /**
     * Position n is when-branch n and mask bit 1 shl n; these snake_case names are also what
     * toJson writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "icon", "target_gender", "category_id",
        "price", "private_price"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    @Volatile
    private var constructorCache: Constructor<GiftSend>? = null

    override fun fromJson(reader: JsonReader): GiftSend {
        var id: Int? = null
        var title: String? = null
        var icon: String? = null
        var targetGender: Int? = null
        var categoryId: Int? = null
        var price: Int? = null
        var privatePrice: Int? = null
        // -1 has all bits set, so a bit still set after the loop marks an absent key. Explicit
        // nulls count as present, and a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = integerAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    targetGender = integerAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    categoryId = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    price = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    privatePrice = integerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // Seven cleared bits give 0x7F.inv() = -128. Example: a body with only id and price clears
        // 0x1 and 0x20, leaving -34, so defaults fill the other five.
        return if (mask == -128) {
            GiftSend(
                id = id,
                title = title,
                icon = icon,
                targetGender = targetGender,
                categoryId = categoryId,
                price = price,
                privatePrice = privatePrice
            )
        } else {
            // Parameter types must match GiftSend's seven constructor parameters in order, then
            // the int mask and the marker class.
            val localConstructor = constructorCache ?: GiftSend::class.java.getDeclaredConstructor(
                Integer::class.javaObjectType, String::class.java, String::class.java,
                Integer::class.javaObjectType, Integer::class.javaObjectType, Integer::class.javaObjectType,
                Integer::class.javaObjectType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // The mask's set bits select which parameters take their declared defaults, and the
            // values passed at those positions are ignored; null is passed for the marker.
            localConstructor.newInstance(
                id, title, icon, targetGender, categoryId, price, privatePrice, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftSend?) {
        // A null GiftSend throws, so nullable use needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("target_gender")
        integerAdapter.toJson(writer, value_.targetGender)
        writer.name("category_id")
        integerAdapter.toJson(writer, value_.categoryId)
        writer.name("price")
        integerAdapter.toJson(writer, value_.price)
        writer.name("private_price")
        integerAdapter.toJson(writer, value_.privatePrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GiftSend)"
    }
}
