/*
 * Reads and writes LikeOrDislikeNetwork.UnlockWays as JSON with Moshi, using the same scheme as
 * the parent adapter. Keys are matched by index, and each present key clears a bit in a mask. The
 * mask then decides between the plain constructor and a reflective one that fills in defaults.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class LikeOrDislikeNetwork_UnlockWaysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeOrDislikeNetwork.UnlockWays>() {

    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("need_abonement", "pay_coins")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needAbonement")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "payCoins")

    /**
     * Filled the first time a key is missing and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<LikeOrDislikeNetwork.UnlockWays>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LikeOrDislikeNetwork.UnlockWays").append(')')
    }

    override fun fromJson(reader: JsonReader): LikeOrDislikeNetwork.UnlockWays {
        reader.beginObject()
        var needAbonement: Boolean? = null
        var payCoins: Int? = null
        // Bit 0 tracks needAbonement and bit 1 tracks payCoins. A key clears its bit even if its
        // value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the two known names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    needAbonement = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    payCoins = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits clear, so both keys appeared. If the JSON held only
        // pay_coins, mask ends as 0xfffffffd, the reflective path runs, and needAbonement takes
        // its default of null.
        val result = if (mask == 0xfffffffc.toInt()) {
            LikeOrDislikeNetwork.UnlockWays(
                needAbonement = needAbonement,
                payCoins = payCoins
            )
        } else {
            val localConstructor = constructorRef ?: LikeOrDislikeNetwork.UnlockWays::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments are the two values, the mask and a null marker. Any bit still set
            // selects that parameter's declared default.
            localConstructor.newInstance(needAbonement, payCoins, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LikeOrDislikeNetwork.UnlockWays?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("need_abonement")
        nullableBooleanAdapter.toJson(writer, value_.needAbonement)
        writer.name("pay_coins")
        nullableIntAdapter.toJson(writer, value_.payCoins)
        writer.endObject()
    }
}
