/*
 * Converts GetPlansNetwork to and from JSON with Moshi. fromJson matches keys by their position in
 * options and records in a bit mask which constructor arguments appeared. It then builds the
 * object either directly or through Kotlin's default-arguments constructor, and afterwards copies
 * in the inherited alert fields that were present. toJson writes all five keys in a fixed order.
 * One String adapter serves every alert field, and the reflective constructor is looked up once
 * and cached.
 */
package belrevia.core.network.api.bounce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * The network Moshi JsonAdapter for [GetPlansNetwork].
 */
class GetPlansNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<GetPlansNetwork>() {
    /**
     * Order matters: selectName returns the index of the matched key, so 0 is bounce_plans and 1
     * to 4 are the alert fields handled in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bounce_plans", "alert_code", "alert_message", "alert_title", "error_level")

    private val bouncePlansAdapter: JsonAdapter<List<GetPlansNetwork.BouncePlan>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                GetPlansNetwork.BouncePlan::class.java), emptySet(), "bouncePlans")

    /**
     * Reused for alert_code, alert_message, alert_title and error_level, since all of them are
     * nullable strings.
     */
    private val alertCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "alertCode")

    @Volatile
    private var constructorCache: Constructor<GetPlansNetwork>? = null

    override fun fromJson(reader: JsonReader): GetPlansNetwork? {
        reader.beginObject()
        // Starts with all bits set; clearing bit 0 records that bounce_plans was present.
        var mask = -1
        var bouncePlans: List<GetPlansNetwork.BouncePlan>? = null

        var alertCode: String? = null
        // Each Set flag separates an absent key from one sent as JSON null. A null still
        // overwrites the inherited value, while an absent key leaves it alone.
        var alertCodeSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var errorLevel: String? = null
        var errorLevelSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bouncePlans = bouncePlansAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    alertCode = alertCodeAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                2 -> {
                    alertMessage = alertCodeAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                3 -> {
                    alertTitle = alertCodeAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                4 -> {
                    errorLevel = alertCodeAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        val result: GetPlansNetwork
        // 0xfffffffe means bit 0 was cleared, so bounce_plans was seen and the primary constructor
        // receives every argument.
        if (mask == 0xfffffffe.toInt()) {
            result = GetPlansNetwork(
                    bouncePlans = bouncePlans
            )
        } else {
            // Otherwise bit 0 stays set, and the (List, int mask, marker) default-arguments
            // constructor substitutes the default null for bouncePlans.
            val localConstructor: Constructor<GetPlansNetwork> = this.constructorCache ?: GetPlansNetwork::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            result = localConstructor.newInstance(
                    bouncePlans,
                    mask,
                    null)
        }

        // Inherited fields are not constructor parameters, so they are assigned after construction
        // and only when their key appeared.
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
    override fun toJson(writer: JsonWriter, value_: GetPlansNetwork?) {
        // A null value is rejected; wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("bounce_plans")
        bouncePlansAdapter.toJson(writer, value_.bouncePlans)
        writer.name("alert_code")
        alertCodeAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        alertCodeAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        alertCodeAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        alertCodeAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 fits the label exactly: 21 characters of prefix, 15 of class name and one
        // closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("GetPlansNetwork")
            append(')')
        }
    }
}
