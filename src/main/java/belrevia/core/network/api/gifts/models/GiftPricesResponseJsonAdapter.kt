/*
 * Reads and writes GiftPricesResponse JSON with Moshi. fromJson matches each key against a fixed
 * name list, hands gifts to a list adapter and the four alert fields to one shared string adapter,
 * and records which keys appeared. Only gifts goes through the constructor; the alert fields are
 * assigned afterwards, and only when their key was present, so absent keys keep whatever the class
 * sets by default.
 */
package belrevia.core.network.api.gifts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.gifts.models.GiftPricesResponse.Gift
import java.lang.reflect.Constructor

class GiftPricesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GiftPricesResponse>() {
    /**
     * Positions in this list are the indexes selectName returns, so their order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gifts", "alert_code",
        "alert_message", "alert_title", "error_level")

    private val giftsAdapter: JsonAdapter<List<Gift>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Gift::class.java), emptySet(), "gifts")

    /**
     * This single nullable String adapter serves alert_code, alert_message, alert_title and
     * error_level.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "alertCode")

    /**
     * Caches the reflective default-arguments constructor; concurrent first calls may each look it
     * up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GiftPricesResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GiftPricesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GiftPricesResponse {
        var gifts: List<Gift>? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null
        // A cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1
        // These flags are needed because the alert fields are properties, not constructor
        // parameters, so the mask cannot track them.
        var alertCodeSet = false
        var alertMessageSet = false
        var alertTitleSet = false
        var errorLevelSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested ones included, are skipped rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    gifts = giftsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    alertCode = stringAdapter.fromJson(reader)
                    alertCodeSet = true
                }

                2 -> {
                    alertMessage = stringAdapter.fromJson(reader)
                    alertMessageSet = true
                }

                3 -> {
                    alertTitle = stringAdapter.fromJson(reader)
                    alertTitleSet = true
                }

                4 -> {
                    errorLevel = stringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        // Starting at -1 and clearing bit 0 for gifts gives -2, so this branch runs only when
        // gifts was present and the primary constructor can be called directly.
        if (mask0 == -2) {
            val result = GiftPricesResponse(
                gifts = gifts
            )
            if (alertCodeSet) {
                result.alertCode = alertCode
            }
            if (alertMessageSet) {
                result.alertMessage = alertMessage
            }
            if (alertTitleSet) {
                result.alertTitle = alertTitle
            }
            if (errorLevelSet) {
                result.errorLevel = errorLevel
            }
            return result
        }
        // When gifts is absent, bit 0 stays set, and the synthetic constructor taking the list,
        // the mask and a marker applies the default of null for gifts.
        val constructorRef = this.constructorRef ?: GiftPricesResponse::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        val result = constructorRef.newInstance(
            gifts,
            mask0,
            null
        )
        if (alertCodeSet) {
            result.alertCode = alertCode
        }
        if (alertMessageSet) {
            result.alertMessage = alertMessage
        }
        if (alertTitleSet) {
            result.alertTitle = alertTitle
        }
        if (errorLevelSet) {
            result.errorLevel = errorLevel
        }
        return result
    }

    override fun toJson(writer: JsonWriter,
            value_: GiftPricesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written each time; whether null values appear in the output follows
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gifts")
        giftsAdapter.toJson(writer, value_.gifts)
        writer.name("alert_code")
        stringAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        stringAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        stringAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        stringAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }
}
