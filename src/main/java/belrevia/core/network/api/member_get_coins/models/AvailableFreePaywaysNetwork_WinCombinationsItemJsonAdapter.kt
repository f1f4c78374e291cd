/*
 * Reads a JSON object with the keys combination, coins and slot_images into an
 * AvailableFreePaywaysNetwork.WinCombinationsItem, and writes one back with the same three keys.
 * fromJson reads each known key through its delegate adapter and records in a bit mask which keys
 * appeared. If all three appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached in constructorRef, so that
 * missing keys take the class's declared defaults. toJson writes all three fields in a fixed order
 * and rejects a null item.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableFreePaywaysNetwork_WinCombinationsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableFreePaywaysNetwork.WinCombinationsItem>() {
    /**
     * Key order here fixes the indices selectName returns (0 combination, 1 coins, 2 slot_images),
     * and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combination",
            "coins",
            "slot_images")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "combination")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "coins")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "slotImages")

    @Volatile
    private var constructorRef: Constructor<AvailableFreePaywaysNetwork.WinCombinationsItem>? =
            null

    override fun fromJson(reader: JsonReader): AvailableFreePaywaysNetwork.WinCombinationsItem {
        var combinationVar: String? = null
        var coinsVar: Int? = null
        var slotImagesVar: List<String>? = null
        // All bits start set and each key found clears its own bit (combination bit 0, coins bit
        // 1, slot_images bit 2), so a bit still set means that parameter takes its default.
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

                2 -> {
                    slotImagesVar = listOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was present; with only coins
        // present, mask0 is -1 and not 2 = -3, bits 0 and 2 stay set, and the constructor below
        // gives combination and slotImages their defaults.
        return if (mask0 == -8) {
            // All parameters present, invoke the constructor.
            AvailableFreePaywaysNetwork.WinCombinationsItem(
                combination = combinationVar,
                coins = coinsVar,
                slotImages = slotImagesVar
            )
        } else {
                    val localConstructor = this.constructorRef ?:
                            AvailableFreePaywaysNetwork.WinCombinationsItem::class.java.getDeclaredConstructor(String::class.java,
                                    Int::class.javaObjectType,
                                    List::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
                    val values = arrayOfNulls<Any?>(5).apply {
                        this[0] = combinationVar
                        this[1] = coinsVar
                        this[2] = slotImagesVar
                        this[3] = mask0
                        this[4] = null
                    }
                    localConstructor.newInstance(*values)
                }
    }

    override fun toJson(writer: JsonWriter, value_: AvailableFreePaywaysNetwork.WinCombinationsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("combination")
        stringAdapter.toJson(writer, value_.combination)
        writer.name("coins")
        intAdapter.toJson(writer, value_.coins)
        writer.name("slot_images")
        listOfStringAdapter.toJson(writer, value_.slotImages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AvailableFreePaywaysNetwork.WinCombinationsItem"})"
}
