/*
 * Reads and writes VoteProfileBackNetwork.UnlockWays with Moshi, mapping need_abonement and
 * pay_coins to a nullable Boolean and Int. fromJson tracks in a bit mask which keys were present.
 * It calls the plain constructor when both were, and otherwise the reflective defaults constructor
 * cached in constructorRef, so absent keys keep their declared defaults. toJson always writes both
 * keys.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteProfileBackNetwork_UnlockWaysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteProfileBackNetwork.UnlockWays>() {
    private val options: JsonReader.Options = JsonReader.Options.of("need_abonement",
        "pay_coins")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needAbonement")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "payCoins")

    @Volatile
    private var constructorRef: Constructor<VoteProfileBackNetwork.UnlockWays>? = null

    override fun fromJson(reader: JsonReader): VoteProfileBackNetwork.UnlockWays {
        var needAbonement: Boolean? = null
        var payCoins: Int? = null
        // Bit 0 stands for need_abonement and bit 1 for pay_coins. Reading a key clears its bit,
        // even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    needAbonement = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    payCoins = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pay_coins": 5} clears only bit 1, leaving 0xfffffffe. The else branch then
        // passes that mask, and needAbonement falls back to its declared default rather than the
        // null held here.
        return if (mask0 == 0xfffffffc.toInt()) {
            VoteProfileBackNetwork.UnlockWays(
                needAbonement = needAbonement,
                payCoins = payCoins
            )
        } else {
            // The parameter types must match the defaults constructor exactly: boxed Boolean and
            // Integer, then the int mask, then the marker, which is passed as null.
            val localConstructor: Constructor<VoteProfileBackNetwork.UnlockWays> = this.constructorRef ?: VoteProfileBackNetwork.UnlockWays::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                needAbonement,
                payCoins,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VoteProfileBackNetwork.UnlockWays?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("need_abonement")
        nullableBooleanAdapter.toJson(writer, value.needAbonement)
        writer.name("pay_coins")
        nullableIntAdapter.toJson(writer, value.payCoins)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(55).append("GeneratedJsonAdapter(").append("VoteProfileBackNetwork.UnlockWays").append(')').toString()
}
