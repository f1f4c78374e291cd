/*
 * Converts GetGeoNameNetwork to and from JSON with Moshi. fromJson reads keys in any order into
 * locals and uses a bitmask to track which constructor parameters appeared. It then builds the
 * object with the normal constructor, or, when a parameter was absent, with the Kotlin defaults
 * constructor, which it looks up by reflection and caches. The alert and error fields are not
 * constructor parameters, so they are assigned afterwards, and only if the JSON contained them.
 * toJson writes all six keys in a fixed order; how null values appear depends on the writer's
 * serializeNulls setting.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGeoNameNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGeoNameNetwork>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches: 0 is
     * id, 1 is title_selected, and 2 to 5 are the alert and error keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title_selected", "alert_code", "alert_message", "alert_title",
        "error_level")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleSelected")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<GetGeoNameNetwork>? = null

    override fun fromJson(reader: JsonReader): GetGeoNameNetwork {
        var id: Int? = null
        var titleSelected: String? = null
        var errorLevel: String? = null
        var errorLevelSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertCode: String? = null
        var alertCodeSet = false

        reader.beginObject()
        // All bits start set, which means use the default. Reading a constructor parameter clears
        // its bit: bit 0 tracks id and bit 1 tracks titleSelected.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // name=id
                    id = nullableIntAdapter.fromJson(reader)
                    // 'id' was read, clear bit 0
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // name=titleSelected
                    titleSelected = nullableStringAdapter.fromJson(reader)
                    // 'titleSelected' was read, clear bit 1
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    // name=alertCode
                    alertCode = nullableStringAdapter.fromJson(reader)
                    // not a constructor parameter, so it is set after construction
                    alertCodeSet = true
                }

                3 -> {
                    // name=alertMessage
                    alertMessage = nullableStringAdapter.fromJson(reader)
                    // not a constructor parameter, so it is set after construction
                    alertMessageSet = true
                }

                4 -> {
                    // name=alertTitle
                    alertTitle = nullableStringAdapter.fromJson(reader)
                    // not a constructor parameter, so it is set after construction
                    alertTitleSet = true
                }

                5 -> {
                    // name=errorLevel
                    errorLevel = nullableStringAdapter.fromJson(reader)
                    // not a constructor parameter, so it is set after construction
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is all bits set except bits 0 and 1, so the test passes only when both id and
        // titleSelected were present. For example, JSON with only id leaves mask0 at 0xFFFFFFFE
        // and takes the reflective path.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // Every defaulted field was read, so the constructor can be called directly.

            return GetGeoNameNetwork(
                id = id,
                titleSelected = titleSelected,
            ).apply {
                // These checks use the Set flags rather than nullness, so an explicit JSON null
                // still overwrites the property, while an absent key keeps the value the
                // constructor set.
                if (alertCodeSet) {
                    this.alertCode = alertCode
                }
                if (alertMessageSet) {
                    this.alertMessage = alertMessage
                }
                if (alertTitleSet) {
                    this.alertTitle = alertTitle
                }
                if (errorLevelSet) {
                    this.errorLevel = errorLevel
                }
            }
        }
        // A defaulted field was missing, so the defaults constructor is invoked through reflection
        val localConstructor: Constructor<GetGeoNameNetwork> = this.constructorRef
            ?: GetGeoNameNetwork::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the constructor so the reflective lookup is paid once per adapter
                    // instance.
                    this.constructorRef = it
        }
        // In the mask, a set bit tells the synthetic constructor to substitute that parameter's
        // declared default. The trailing null fills the marker parameter.
        val `instance` = localConstructor.newInstance(
            id,
            titleSelected,
            mask0,
            null
        ).apply {
            if (alertCodeSet) {
                this.alertCode = alertCode
            }
            if (alertMessageSet) {
                this.alertMessage = alertMessage
            }
            if (alertTitleSet) {
                this.alertTitle = alertTitle
            }
            if (errorLevelSet) {
                this.errorLevel = errorLevel
            }
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: GetGeoNameNetwork?) {
        // Rejects null instead of writing a JSON null, so callers holding nullable values need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("title_selected")
        nullableStringAdapter.toJson(writer, value_.titleSelected)

        writer.name("alert_code")
        nullableStringAdapter.toJson(writer, value_.alertCode)

        writer.name("alert_message")
        nullableStringAdapter.toJson(writer, value_.alertMessage)

        writer.name("alert_title")
        nullableStringAdapter.toJson(writer, value_.alertTitle)

        writer.name("error_level")
        nullableStringAdapter.toJson(writer, value_.errorLevel)

        writer.endObject()
    }

    override fun toString(): String {
        // 22 covers "GeneratedJsonAdapter(" (21 characters) plus the closing parenthesis, so the
        // 17-character name gives a capacity of exactly 39.
        val size = "GetGeoNameNetwork"
            .length + 22
    	val result = StringBuilder(size)
    	result.append("GeneratedJsonAdapter(")
        result.append("GetGeoNameNetwork")
        result.append(')')
        return result.toString()
    }
}
