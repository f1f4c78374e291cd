/*
 * Converts ProfileResponse.ExtParam.Property to and from a JSON object with the keys id, value,
 * title, highlight and flag_url. It uses one Int adapter and one String adapter from Moshi.
 * fromJson records each key it sees in a bitmask. It then calls the plain constructor if all five
 * keys appeared, or else a cached default-arguments constructor. toJson writes all five keys back.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponse_ExtParam_PropertyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileResponse.ExtParam.Property>() {
    /**
     * selectName returns an index into this list, from 0 for "id" to 4 for "flag_url". That index
     * is also the mask bit and the constructor position for the key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "title",
            "highlight", "flag_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    /**
     * Holds the constructor after the first reflective lookup. If threads race,
     * getDeclaredConstructor only runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileResponse.ExtParam.Property>? = null

    /**
     * The capacity of 55 is the exact length: 21 characters of prefix, 33 for the name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ProfileResponse.ExtParam.Property")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.ExtParam.Property {
        var localConstructor = constructorRef
        // All bits start set. Each key seen clears its bit, even when its value is null.
        var mask = -1
        var id: Int? = null
        var value: String? = null
        var title: String? = null
        var highlight: Int? = null
        var flag_url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    highlight = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    flag_url = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0-4 cleared, so every key arrived. {"id":3,"title":"x"}
        // leaves 0xfffffffa instead, and value, highlight and flag_url take their defaults.
        if (mask == 0xffffffe0.toInt()) {
            return ProfileResponse.ExtParam.Property(
                    id,
                    value,
                    title,
                    highlight,
                    flag_url
            )
        } else {
            // The types must match the model's synthetic default constructor: the five fields,
            // then the int mask, then the marker. If the model's parameters change, this lookup
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            localConstructor = localConstructor ?:
ProfileResponse.ExtParam.Property::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
        }
        return localConstructor
                .newInstance(id,value,title,highlight,flag_url,mask,null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileResponse.ExtParam.Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("highlight")
        intAdapter.toJson(writer, value_.highlight)
        writer.name("flag_url")
        stringAdapter.toJson(writer, value_.flag_url)
        writer.endObject()
    }
}
