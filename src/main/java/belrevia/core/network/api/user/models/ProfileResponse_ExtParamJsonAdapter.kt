/*
 * Reads and writes ProfileResponse.ExtParam as a JSON object with the keys "property_id", "title",
 * "type" and "property_list". These map to the constructor parameters propertyId, title, type and
 * properties; the last key name differs from its property name. fromJson tracks which keys
 * appeared in bits 0 to 3 of mask0 and picks the direct constructor only when all four did.
 * Otherwise it uses the reflectively found defaults constructor. The nested type value and the
 * property list are handled by adapters resolved from Moshi.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер Moshi для [ProfileResponse.ExtParam].
 **/
class ProfileResponse_ExtParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileResponse.ExtParam>() {
    /**
     * Indices 0 to 3 follow this order and must stay in step with the when branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "property_id", "title", "type", "property_list"
    )

    /**
     * Serves both "property_id" and "title", which are nullable strings.
     */
    private val propertyIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "propertyId")

    private val typeAdapter: JsonAdapter<ProfileResponse.ExtParam.PropertyType?> =
        moshi.adapter(ProfileResponse.ExtParam.PropertyType::class.java, emptySet(), "type")

    /**
     * Decodes "property_list" element by element with the adapter Moshi provides for
     * ProfileResponse.ExtParam.Property.
     */
    private val propertiesAdapter: JsonAdapter<List<ProfileResponse.ExtParam.Property>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ProfileResponse.ExtParam.Property::class.java
            ), emptySet(), "properties"
        )

    /**
     * Caches the defaults constructor after its first lookup; the lookup runs only once some
     * payload lacks one of the four keys.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileResponse.ExtParam>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ProfileResponse.ExtParam")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.ExtParam {
        // Bits 0 to 3 stand for propertyId, title, type and properties; a set bit at the end means
        // that key was absent.
        var mask0 = -1
        var propertyId: String? = null
        var title: String? = null
        var type: ProfileResponse.ExtParam.PropertyType? = null
        var properties: List<ProfileResponse.ExtParam.Property>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    propertyId = propertyIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Reuses propertyIdAdapter because title is also a nullable string.
                    title = propertyIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has all four low bits cleared. Example: {"property_id":"p","type":"x"} gives
        // -1 & -2 & -5 = 0xfffffffa, so title and properties keep their bits and take their
        // defaults via reflection.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProfileResponse.ExtParam(
                propertyId,
                title,
                type,
                properties
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
                ?: ProfileResponse.ExtParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ProfileResponse.ExtParam.PropertyType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The lookup above uses raw List for properties because of erasure and primitive int
            // for the mask; the final null fills the marker parameter.
            localConstructorRef.newInstance(
                propertyId,
                title,
                type,
                properties,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the four keys in fixed order and stores properties under "property_list"; null fields
     * are kept or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.ExtParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("property_id")
        propertyIdAdapter.toJson(writer, value_.propertyId)
        writer.name("title")
        propertyIdAdapter.toJson(writer, value_.title)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("property_list")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
