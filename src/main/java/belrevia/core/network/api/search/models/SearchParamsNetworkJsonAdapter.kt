/*
 * Converts SearchParamsNetwork to and from JSON with Moshi. fromJson reads keys into locals and
 * tracks the single constructor parameter in a bitmask. It then constructs the object directly or
 * through the cached reflective defaults constructor, and copies in the alert and error fields
 * that were present. The nested SearchParams object is handed to the adapter Moshi supplies for
 * that class.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchParamsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchParamsNetwork>() {
    /**
     * selectName indices are 0 search_params, 1 alert_code, 2 alert_message, 3 alert_title and 4
     * error_level, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search_params",
        "alert_code", "alert_message", "alert_title", "error_level")

    private val nullableSearchParamsAdapter: JsonAdapter<SearchParamsNetwork.SearchParams?> =
        moshi.adapter(SearchParamsNetwork.SearchParams::class.java, emptySet(), "searchParams")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "alertCode")

    @Volatile
    private var constructorRef: Constructor<SearchParamsNetwork>? = null

    override fun fromJson(reader: JsonReader): SearchParamsNetwork {
        var searchParams: SearchParamsNetwork.SearchParams? = null

        var errorLevel: String? = null
        var errorLevelSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertCode: String? = null
        var alertCodeSet = false

        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    searchParams = nullableSearchParamsAdapter.fromJson(reader)

                    // Bit 0 is the only tracked bit; it is cleared whenever search_params is
                    // present, even when its value is null.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // Despite its name, this local holds the alert_code value. In the same way,
                    // alertTitle holds alert_message, alertMessage holds alert_title and alertCode
                    // holds error_level, and the apply blocks map each one back to the property
                    // matching its key.
                    errorLevel = nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }

                2 -> {
                    alertTitle = nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }

                3 -> {
                    alertMessage = nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }

                4 -> {
                    alertCode = nullableStringAdapter.fromJson(reader)
                    alertCodeSet = true
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, so the direct constructor is used exactly when
        // search_params appeared.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return SearchParamsNetwork(
                searchParams = searchParams
            ).apply {
                // errorLevel holds the alert_code value here, so the value ends up in alertCode.
                // The three checks below cross over in the same way.
                if (errorLevelSet) {
                    this.alertCode = errorLevel
                }
                if (alertTitleSet) {
                    this.alertMessage = alertTitle
                }
                if (alertMessageSet) {
                    this.alertTitle = alertMessage
                }
                if (alertCodeSet) {
                    this.errorLevel = alertCode
                }
            }
        }
        // search_params was absent, so the defaults constructor taking (SearchParams, int mask,
        // marker) is fetched by reflection, once per adapter.
        val localConstructor: Constructor<SearchParamsNetwork> = this.constructorRef
            ?: SearchParamsNetwork::class.java.getDeclaredConstructor(SearchParamsNetwork.SearchParams::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
        }
        // On this path mask0 is still -1, because only bit 0 can change, so searchParams takes its
        // declared default of null.
        return localConstructor.newInstance(
            searchParams,
            mask0,
            null
        ).apply {
            // Performs the same post-construction copy as the direct path, so both paths set the
            // alert and error fields identically.
            if (errorLevelSet) {
                this.alertCode = errorLevel
            }
            if (alertTitleSet) {
                this.alertMessage = alertTitle
            }
            if (alertMessageSet) {
                this.alertTitle = alertMessage
            }
            if (alertCodeSet) {
                this.errorLevel = alertCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchParamsNetwork?) {
        // Rejects null instead of writing a JSON null; nullable values need the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The write order differs from the options order, which is harmless because fromJson
        // accepts keys in any order.
        writer.name("search_params")
        nullableSearchParamsAdapter.toJson(writer, value_.searchParams)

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
        // 22 covers "GeneratedJsonAdapter(" plus the closing parenthesis, so the 19-character name
        // gives a capacity of 41.
        val size = "SearchParamsNetwork"
            .length + 22
        val result = StringBuilder(size)
        result.append("GeneratedJsonAdapter(")
        result.append("SearchParamsNetwork")
        result.append(')')
        return result.toString()
    }
}
