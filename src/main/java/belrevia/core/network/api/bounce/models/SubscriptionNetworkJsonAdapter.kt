/*
 * Reads and writes SubscriptionNetwork as JSON through Moshi. fromJson walks the object once and
 * hands pos, pos_country and subscription to typed adapters, clearing one mask bit for each key it
 * finds; the four inherited alert strings are tracked with separate flags. From the mask it picks
 * either the direct constructor or the reflective default-arguments constructor, and then assigns
 * the alert fields that were present. toJson emits all seven keys in a fixed order.
 */
package belrevia.core.network.api.bounce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * The network Moshi JsonAdapter for [SubscriptionNetwork].
 */
class SubscriptionNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionNetwork>() {
    /**
     * Index order drives the when below: 0 to 2 are constructor parameters and 3 to 6 are
     * inherited alert fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pos", "pos_country", "subscription", "alert_code",
            "alert_message", "alert_title", "error_level")

    /**
     * javaObjectType selects the boxed Integer adapter, which allows null, rather than the
     * primitive int one.
     */
    private val posAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pos")

    /**
     * Also decodes and encodes the four alert strings.
     */
    private val posCountryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "posCountry")

    private val subscriptionAdapter: JsonAdapter<SubscriptionNetwork.Subscription?> = moshi.adapter(
            SubscriptionNetwork.Subscription::class.java, emptySet(), "subscription")

    @Volatile
    private var constructorCache: Constructor<SubscriptionNetwork>? = null

    override fun fromJson(reader: JsonReader): SubscriptionNetwork? {
        reader.beginObject()
        // Bits 0, 1 and 2 stand for pos, pos_country and subscription; each bit is cleared when
        // its key is read.
        var mask = -1
        var pos: Int? = null
        var posCountry: String? = null
        var subscription: SubscriptionNetwork.Subscription? = null
        var alertCode: String? = null
        // These flags let an explicit JSON null overwrite an inherited alert field, while an
        // absent key leaves it untouched.
        var alertCodeSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var errorLevel: String? = null
        var errorLevelSet = false
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pos = posAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    posCountry = posCountryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subscription = subscriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    alertCode = posCountryAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                4 -> {
                    alertMessage = posCountryAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                5 -> {
                    alertTitle = posCountryAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                6 -> {
                    errorLevel = posCountryAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        val result: SubscriptionNetwork
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three parameters were present and go
        // straight to the primary constructor.
        if (mask == 0xfffffff8.toInt()) {
            result = SubscriptionNetwork(
                    pos = pos,
                    posCountry = posCountry,
                    subscription = subscription
            )
        } else {
            // Example: JSON with pos and subscription but no pos_country gives mask -1 & ~1 & ~4 =
            // 0xfffffffa. Bit 1 is still set, so this constructor uses posCountry's default null.
            val localConstructor: Constructor<SubscriptionNetwork> = this.constructorCache
                    ?: SubscriptionNetwork::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    String::class.java,
                    SubscriptionNetwork.Subscription::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the marker parameter that the default-arguments constructor
            // signature requires.
            result = localConstructor.newInstance(
                    pos,
                    posCountry,
                    subscription,
                    mask,
                    null)
        }

        // Assigned after construction because these fields are not constructor parameters.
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

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubscriptionNetwork?) {
        // Null input throws; callers that need null output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All keys are written even for null values; whether those entries appear depends on the
        // writer's serializeNulls setting.
        writer.name("pos")
        posAdapter.toJson(writer, value_.pos)
        writer.name("pos_country")
        posCountryAdapter.toJson(writer, value_.posCountry)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value_.subscription)
        writer.name("alert_code")
        posCountryAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        posCountryAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        posCountryAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        posCountryAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 equals the label length: 21 for the prefix, 19 for the class name and 1 for
        // the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SubscriptionNetwork")
            append(')')
        }
    }
}
