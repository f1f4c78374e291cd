/*
 * Converts AbonementPricesNetwork to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads keys into locals and records in a bit mask which constructor arguments were
 * present. It builds the object through either the plain constructor or Kotlin's default-argument
 * constructor, found by reflection. Only after construction does it assign the inherited alert
 * fields that appeared. toJson writes the same seven keys back in a fixed order.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AbonementPricesNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbonementPricesNetwork>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "price", "message", "pay_url", "alert_code", "alert_message", "alert_title", "error_level")

    private val pricesAdapter: JsonAdapter<List<AbonementPricesNetwork.PriceItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        AbonementPricesNetwork.PriceItem::class.java), emptySet(), "prices")

    /**
     * Shared by every String field: message, pay_url and all four alert fields.
     */
    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<AbonementPricesNetwork>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AbonementPricesNetwork"})"
    }

    override fun fromJson(reader: JsonReader): AbonementPricesNetwork {
        var prices: List<AbonementPricesNetwork.PriceItem>? = null
        var message: String? = null
        var payUrl: String? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null
        // Bits 0 to 2 stand for prices, message and payUrl. Each bit starts set, meaning "use the
        // default", and is cleared once that key is read.
        var mask0 = -1
        // Flags for the four inherited fields. Each is set to 1 when its key appears, even if the
        // value is null.
        var mask6 = 0
        var mask5 = 0
        var mask4 = 0
        var mask3 = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    prices = pricesAdapter.fromJson(reader)
                    // Example: a body with only "price" leaves mask0 as 0xfffffffe, so the message
                    // and payUrl bits stay set.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    payUrl = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    alertCode = messageAdapter.fromJson(reader)
                    mask6 = 0b1
                }

                4 -> {
                    alertMessage = messageAdapter.fromJson(reader)
                    mask5 = 0b1
                }

                5 -> {
                    alertTitle = messageAdapter.fromJson(reader)
                    mask4 = 0b1
                }

                6 -> {
                    errorLevel = messageAdapter.fromJson(reader)
                    mask3 = 0b1
                }

                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three constructor parameters were read: no defaults are needed
        val result = if (mask0 == 0xfffffff8.toInt()) AbonementPricesNetwork(
            prices = prices, message = message, payUrl = payUrl
        )
        else {
            (constructorRef ?: AbonementPricesNetwork::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // Otherwise the default-argument constructor receives the mask, whose set bits
                // mark which arguments take their declared defaults, plus a null marker. The
                // reflective lookup is cached for later calls.
                constructorRef = this
            }).newInstance(prices, message, payUrl, mask0, null)
        }

        // Assigned only when the key was present, so an absent key leaves whatever value the new
        // object already holds.
        if (mask6 != 0) {
            result.alertCode = alertCode
        }
        if (mask5 != 0) {
            result.alertMessage = alertMessage
        }
        if (mask4 != 0) {
            result.alertTitle = alertTitle
        }
        if (mask3 != 0) {
            result.errorLevel = errorLevel
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: AbonementPricesNetwork?) {
        // Writing null is rejected here; callers wrap the adapter in nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("pay_url")
        messageAdapter.toJson(writer, value_.payUrl)
        writer.name("alert_code")
        messageAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        messageAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        messageAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        messageAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }
}
