/*
 * Parses and writes SearchResultNetwork, whose JSON mixes its own keys, members and next_page,
 * with four alert keys that belong to properties inherited from NetworkBase. The two own keys are
 * constructor parameters and go through the usual mask check. The inherited ones are tracked by
 * separate boolean flags and assigned onto the finished object after construction. Member lists
 * are delegated to the adapter Moshi supplies for SearchResultNetwork.Member, and toJson writes
 * all six keys back.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchResultNetworkJsonAdapter(moshi: Moshi) :
        JsonAdapter<SearchResultNetwork>() {
    /**
     * Indices 0 and 1 are constructor parameters and own mask bits 0 and 1; indices 2 to 5 never
     * touch the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("members", "next_page",
            "alert_code", "alert_message", "alert_title", "error_level")

    private val listOfMemberAdapter: JsonAdapter<List<SearchResultNetwork.Member>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultNetwork.Member::class.java), emptySet(),
            "members")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "nextPage")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "alertCode")

    @Volatile
    private var constructorRef: Constructor<SearchResultNetwork>? = null

    override fun fromJson(reader: JsonReader): SearchResultNetwork {
        // Only bits 0 and 1 are used here, so the all-present value to compare against is
        // 0xFFFFFFFC.
        var mask = -1
        // These flags separate a missing alert key from one sent as JSON null: only a key that is
        // present, even with null, overwrites the inherited property.
        var alertCodeSet = false
        var alertMessageSet = false
        var alertTitleSet = false
        var errorLevelSet = false
        var members: List<SearchResultNetwork.Member>? = null
        var nextPage: Boolean? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    members = listOfMemberAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    nextPage = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    alertCode = stringAdapter.fromJson(reader)
                    alertCodeSet = true
                }
                3 -> {
                    alertMessage = stringAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                4 -> {
                    alertTitle = stringAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                5 -> {
                    errorLevel = stringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body with only next_page leaves bit 0 set, so the reflective constructor
        // gives members its declared null default; the result equals one built from an explicit
        // "members": null.
        val result = if (mask == 0xFFFFFFFC.toInt()) {
            SearchResultNetwork(members, nextPage)
        } else {
            // The signature is List, Boolean, the int mask and the marker type, in the same order
            // as the arguments passed to newInstance.
            val localConstructor: Constructor<SearchResultNetwork> =
                constructorRef ?: SearchResultNetwork::class.java.getDeclaredConstructor(List::class.java,
                        java.lang.Boolean::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(members, nextPage, mask, null)
        }
        // Inherited alert fields are only assigned when present in the JSON
        if (alertCodeSet) result.alertCode = alertCode
        if (alertMessageSet) result.alertMessage = alertMessage
        if (alertTitleSet) result.alertTitle = alertTitle
        if (errorLevelSet) result.errorLevel = errorLevel
        return result
    }

    /**
     * Writes the inherited alert fields as well, so a parsed object that is written back keeps
     * them.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResultNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        listOfMemberAdapter.toJson(writer, value_.members)
        writer.name("next_page")
        booleanAdapter.toJson(writer, value_.nextPage)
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

    /**
     * Capacity 41 equals the length of the result: 21 prefix characters, 19 for the type name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchResultNetwork").append(')')
    }
}
