/*
 * Turns a JSON object with sixteen known keys into an ExtParam and back. The first six keys feed
 * ExtParam's constructor and are tracked by bits in mask0, so absent ones take constructor
 * defaults through a reflected constructor. The other ten are assigned as properties after
 * construction. Of those, the Long and Boolean ones reject JSON null and keep their initial value
 * when absent. The nullable ones use a Set flag, so an explicit null overwrites the value and
 * absence keeps it. Writing emits all sixteen keys in a fixed order.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtParam>() {

    /**
     * The position of each name is its branch number in fromJson; positions 0 to 5 are also the
     * mask bits for the constructor arguments. JSON key spellings differ from property names, such
     * as maxselected for maxSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("property_id", "title", "type",
            "maxselected", "native_list", "property_list", "dateTime", "handle", "hashTag", "hidden",
            "highlight", "icon", "maxDateTime", "singleProperty", "value", "valueToServer")

    /**
     * One adapter per value type is shared by every key of that type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "propertyId")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "maxSelected")

    private val nativeListAdapter: JsonAdapter<List<NativeList>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NativeList::class.java),
            emptySet(), "nativeList")

    private val propertyListAdapter: JsonAdapter<List<PropertyList>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PropertyList::class.java),
            emptySet(), "propertyList")

    /**
     * Declared with non-null Long and Boolean types, matching the properties whose reads below
     * reject null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "dateTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "handle")

    /**
     * Filled on the first parse that lacks one of the six constructor keys and reused after that;
     * a race on that first lookup only repeats it.
     */
    @Volatile
    private var constructorCache: Constructor<ExtParam>? = null

    override fun fromJson(reader: JsonReader): ExtParam {
        var propertyId: String? = null
        var title: String? = null
        var type: String? = null
        var maxSelected: Int? = null
        var nativeList: List<NativeList>? = null
        var propertyList: List<PropertyList>? = null
        // For the properties that reject null, a local stays null only when its key is absent, and
        // the apply block below reads that as keep the current value.
        var dateTime: Long? = null
        var handle: Boolean? = null
        var hashTag: Boolean? = null
        var hidden: Boolean? = null
        var highlight: Int? = null
        // A separate flag is needed because null is a valid value for highlight, so null cannot
        // mark absence; icon, value and valueToServer follow the same pattern.
        var highlightSet = false
        var icon: Int? = null
        var iconSet = false
        var maxDateTime: Long? = null
        var singleProperty: Boolean? = null
        var value: String? = null
        var valueSet = false
        var valueToServer: String? = null
        var valueToServerSet = false
        // All bits start set, meaning use the default. Each of keys 0 to 5 clears its own bit when
        // present, even with a JSON null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    propertyId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    maxSelected = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    nativeList = nativeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    propertyList = propertyListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                // A JSON null for dateTime, handle, hashTag, hidden, maxDateTime or singleProperty
                // ends parsing with an exception instead of being stored.
                6 -> {
                    dateTime = longAdapter.fromJson(reader)
                    if (dateTime == null) {
                        throw Util.unexpectedNull("dateTime", "dateTime", reader)
                    }
                }
                7 -> {
                    handle = booleanAdapter.fromJson(reader)
                    if (handle == null) {
                        throw Util.unexpectedNull("handle", "handle", reader)
                    }
                }
                8 -> {
                    hashTag = booleanAdapter.fromJson(reader)
                    if (hashTag == null) {
                        throw Util.unexpectedNull("hashTag", "hashTag", reader)
                    }
                }
                9 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw Util.unexpectedNull("hidden", "hidden", reader)
                    }
                }
                10 -> {
                    highlight = integerAdapter.fromJson(reader)
                    highlightSet = true
                }
                11 -> {
                    icon = integerAdapter.fromJson(reader)
                    iconSet = true
                }
                12 -> {
                    maxDateTime = longAdapter.fromJson(reader)
                    if (maxDateTime == null) {
                        throw Util.unexpectedNull("maxDateTime", "maxDateTime", reader)
                    }
                }
                13 -> {
                    singleProperty = booleanAdapter.fromJson(reader)
                    if (singleProperty == null) {
                        throw Util.unexpectedNull("singleProperty", "singleProperty", reader)
                    }
                }
                14 -> {
                    value = stringAdapter.fromJson(reader)
                    valueSet = true
                }
                15 -> {
                    valueToServer = stringAdapter.fromJson(reader)
                    valueToServerSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six constructor keys were seen. Example: if only property_id and
        // type are present, the mask is -1 & ~1 & ~4 = 0xfffffffa, so title, maxSelected,
        // nativeList and propertyList come from ExtParam's defaults through the reflected
        // constructor.
        val localResult = if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExtParam(
                    propertyId = propertyId,
                    title = title,
                    type = type,
                    maxSelected = maxSelected,
                    nativeList = nativeList,
                    propertyList = propertyList
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorCache ?:
                    ExtParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Integer::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorCache = it
                    }
            // mask0 tells this constructor which of the six arguments to replace with their
            // defaults.
            localConstructor.newInstance(propertyId,
                    title,
                    type,
                    maxSelected,
                    nativeList,
                    propertyList,
                    mask0,
                    null)
        }.apply {
            // An absent key leaves the local null, so the elvis keeps the value the constructor
            // gave the property.
            this.dateTime = dateTime ?: this.dateTime
            this.handle = handle ?: this.handle
            this.hashTag = hashTag ?: this.hashTag
            this.hidden = hidden ?: this.hidden
            // Example: {"highlight": null} sets highlight to null, while an object without a
            // highlight key keeps its initial value.
            if (highlightSet) {
                this.highlight = highlight
            }
            if (iconSet) {
                this.icon = icon
            }
            this.maxDateTime = maxDateTime ?: this.maxDateTime
            this.singleProperty = singleProperty ?: this.singleProperty
            if (valueSet) {
                this.value = value
            }
            if (valueToServerSet) {
                this.valueToServer = valueToServer
            }
        }
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: ExtParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, including the ten properties set
        // after construction.
        writer.beginObject()
        writer.name("property_id")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("maxselected")
        integerAdapter.toJson(writer, value_.maxSelected)
        writer.name("native_list")
        nativeListAdapter.toJson(writer, value_.nativeList)
        writer.name("property_list")
        propertyListAdapter.toJson(writer, value_.propertyList)
        writer.name("dateTime")
        longAdapter.toJson(writer, value_.dateTime)
        writer.name("handle")
        booleanAdapter.toJson(writer, value_.handle)
        writer.name("hashTag")
        booleanAdapter.toJson(writer, value_.hashTag)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("highlight")
        integerAdapter.toJson(writer, value_.highlight)
        writer.name("icon")
        integerAdapter.toJson(writer, value_.icon)
        writer.name("maxDateTime")
        longAdapter.toJson(writer, value_.maxDateTime)
        writer.name("singleProperty")
        booleanAdapter.toJson(writer, value_.singleProperty)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("valueToServer")
        stringAdapter.toJson(writer, value_.valueToServer)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the built text exactly: 21 for the prefix, 8 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ExtParam").append(')')
    }
}
