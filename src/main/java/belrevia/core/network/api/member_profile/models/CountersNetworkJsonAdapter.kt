/*
 * Moshi adapter that turns a JSON object into CountersNetwork and back. fromJson walks the keys
 * once, hands "counters" to the nested Counters adapter and the four NetworkBase keys to a shared
 * nullable String adapter. It then builds the object through the primary constructor or, when
 * "counters" was absent, through Kotlin's default-argument constructor. The base-class fields are
 * assigned afterwards because they are not constructor parameters, and the reflected constructor
 * is cached in a volatile field.
 */
package belrevia.core.network.api.member_profile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountersNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountersNetwork>() {
    /**
     * Key order fixes the indices selectName returns: 0 is "counters" and 1 to 4 are the
     * NetworkBase keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("counters",
            "alert_code", "alert_message", "alert_title", "error_level")

    private val nullableCountersAdapter: JsonAdapter<CountersNetwork.Counters?> =
            moshi.adapter(CountersNetwork.Counters::class.java, emptySet(), "counters")

    /**
     * One adapter serves all four base-class String keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alertCode")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing here may each look it up and store an equivalent instance.
     */
    @Volatile
    private var constructorRef: Constructor<CountersNetwork>? = null

    override fun fromJson(reader: JsonReader): CountersNetwork {
        var countersn: CountersNetwork.Counters? = null
        // Bit 0 starts set, meaning counters should take its default; it is cleared once the key
        // is read, even if its value is JSON null.
        var mask0 = -1
        var alertCode: String? = null
        var alertCodeSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var errorLevel: String? = null
        var errorLevelSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countersn = this.nullableCountersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    alertCode = this.nullableStringAdapter.fromJson(reader)
                    // The Set flags tell an absent key apart from an explicit null, and an
                    // explicit null does overwrite the base-class value.
                    alertCodeSet = true
                }
                2 -> {
                    alertMessage = this.nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                3 -> {
                    alertTitle = this.nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                4 -> {
                    errorLevel = this.nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()

        // Example: {"counters":{...}} leaves mask0 at 0xfffffffe (-2), so the direct branch runs;
        // {} keeps -1, so the synthetic constructor fills counters with its default null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All constructor parameters were read
            CountersNetwork(countersn)
        } else {
            // Missing parameters take their defaults through the synthetic constructor,
            // which is looked up once and then cached
            val localConstructor: Constructor<CountersNetwork> =
                    this.constructorRef ?: CountersNetwork::class.java.getDeclaredConstructor(
                            CountersNetwork.Counters::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the reflected signature: the counters value, the mask whose set
            // bits mark defaulted parameters, and null for the marker slot.
            localConstructor.newInstance(countersn, mask0, null)
        }.apply {
            // Base class properties are set only when they were present in the JSON
            if (alertCodeSet) this.alertCode = alertCode
            if (alertMessageSet) this.alertMessage = alertMessage
            if (alertTitleSet) this.alertTitle = alertTitle
            if (errorLevelSet) this.errorLevel = errorLevel
        }

    }

    /**
     * Every key is written, including the base-class ones; null properties are handed to the
     * nullable adapters instead of being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: CountersNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("counters")
        this.nullableCountersAdapter.toJson(writer, value.counters)
        writer.name("alert_code")
        this.nullableStringAdapter.toJson(writer, value.alertCode)
        writer.name("alert_message")
        this.nullableStringAdapter.toJson(writer, value.alertMessage)
        writer.name("alert_title")
        this.nullableStringAdapter.toJson(writer, value.alertTitle)
        writer.name("error_level")
        this.nullableStringAdapter.toJson(writer, value.errorLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CountersNetwork"})"
}
