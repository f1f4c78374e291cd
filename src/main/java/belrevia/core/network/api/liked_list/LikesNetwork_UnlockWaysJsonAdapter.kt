/*
 * Converts LikesNetwork.UnlockWays to and from a two-key JSON object. fromJson reads
 * need_abonement and pay_coins through nullable Boolean and Int adapters and clears one mask bit
 * per key found. It builds the result with the plain constructor when both keys were seen, or
 * otherwise with the cached default-argument constructor. toJson writes both keys in the same
 * order.
 */
package belrevia.core.network.api.liked_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikesNetwork_UnlockWaysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikesNetwork.UnlockWays>() {
    /**
     * Index 0 is need_abonement and 1 is pay_coins, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("need_abonement",
            "pay_coins")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "needAbonement")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "payCoins")

    /**
     * Filled on the first call that misses a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<LikesNetwork.UnlockWays>? = null

    override fun toString(): String {
        // Capacity 45 is 21 characters of prefix, 23 of the class name and 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("LikesNetwork.UnlockWays").append(')') }
    }

    override fun fromJson(reader: JsonReader): LikesNetwork.UnlockWays {
        var needAbonement: Boolean? = null
        var payCoins: Int? = null
        // Example: a body with only pay_coins clears bit 1, giving 0xfffffffd; bit 0 stays set, so
        // needAbonement takes its null default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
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
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were present.
        if (mask == 0xfffffffc.toInt()) {
            return LikesNetwork.UnlockWays(
                    needAbonement = needAbonement,
                    payCoins = payCoins
            )
        }
        val localConstructorRef = constructorRef
        // On the first miss the constructor is looked up, cached and invoked in one chain; later
        // misses take the else branch.
        return if (localConstructorRef == null) {
            LikesNetwork.UnlockWays::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
                .newInstance(needAbonement, payCoins, mask, null)
        } else {
            localConstructorRef.newInstance(needAbonement, payCoins, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: LikesNetwork.UnlockWays?
            ) {
        // Null input throws rather than writing JSON null.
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
}
