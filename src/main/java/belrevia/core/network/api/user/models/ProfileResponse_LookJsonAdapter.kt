/*
 * Converts ProfileResponse.Look to and from a JSON object with ten keys, from gender to
 * text_explain. gender goes through the GenderNetwork adapter, the three integer keys share one
 * Int adapter, and the six string keys share one String adapter. fromJson clears one mask bit per
 * key, then builds the object either directly or through a cached default-arguments constructor.
 * toJson writes the ten keys in the same order.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.common.GenderNetwork
import java.lang.reflect.Constructor

class ProfileResponse_LookJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse.Look>() {
    /**
     * There are ten names, so indices 0-9 map to mask bits 0-9 and to the constructor parameters
     * in exactly this order; for example, age_to is bit 2 and geo_id is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gender",
            "age_from", "age_to", "country", "region", "city", "region_name", "title_tag",
            "geo_id", "text_explain")

    private val genderNetworkAdapter: JsonAdapter<GenderNetwork> =
            moshi.adapter<GenderNetwork>(GenderNetwork::class.java, emptySet(), "gender")

    /**
     * Used for age_from, age_to and geo_id alike. Only the first field name is passed to the
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "ageFrom")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Look>? = null

    /**
     * 42 is 21 prefix characters plus 20 for the name plus one parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileResponse.Look").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Look {
        var localConstructor = constructorRef
        // Begins with all 32 bits set. Only the low ten are ever cleared, so the upper 22 stay set
        // whichever keys arrive.
        var mask = -1
        var gender: GenderNetwork? = null
        var ageFrom: Int? = null
        var ageTo: Int? = null
        var country: String? = null
        var region: String? = null
        var city: String? = null
        var regionName: String? = null
        var titleTag: String? = null
        var geoId: Int? = null
        var textExplain: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gender = genderNetworkAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    ageFrom = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // A repeated key overwrites the earlier value. The mask does not change
                    // because its bit is already clear.
                    ageTo = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    region = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    regionName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    titleTag = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    geoId = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    textExplain = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's entire value, so any nesting under it cannot
                    // throw the loop off.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0-9 cleared. {"age_from":18,"age_to":30} clears only bits 1
        // and 2, leaving 0xfffffff9, so gender and the other seven fields take their defaults.
        if (mask == 0xfffffc00.toInt()) {
            return ProfileResponse.Look(
                    gender,
                    ageFrom,
                    ageTo,
                    country,
                    region,
                    city,
                    regionName,
                    titleTag,
                    geoId,
                    textExplain
            )
        } else {
            // Ten field types, the int mask and the marker class. They must track the model's
            // constructor parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException on the first partial object.
            @Suppress("UNCHECKED_CAST")
            localConstructor = localConstructor ?: ProfileResponse.Look::class.java.getDeclaredConstructor(
                    GenderNetwork::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
        }
        // Defaults apply to the parameters whose mask bits are still set. The final null fills the
        // marker slot.
        return localConstructor
                .newInstance(gender,ageFrom,ageTo,country,region,city,regionName,titleTag,geoId,
                textExplain,mask,null)
    }

    /**
     * Throws for a null Look. Each key is written whether or not its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Look?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        genderNetworkAdapter.toJson(writer, value_.gender)
        writer.name("age_from")
        intAdapter.toJson(writer, value_.ageFrom)
        writer.name("age_to")
        intAdapter.toJson(writer, value_.ageTo)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("region_name")
        stringAdapter.toJson(writer, value_.regionName)
        writer.name("title_tag")
        stringAdapter.toJson(writer, value_.titleTag)
        writer.name("geo_id")
        intAdapter.toJson(writer, value_.geoId)
        writer.name("text_explain")
        stringAdapter.toJson(writer, value_.textExplain)
        writer.endObject()
    }
}
