/*
 * Converts ProfileResponse.ProfileTemplate to and from a JSON object with the keys mode and type.
 * fromJson records which of the two keys appeared in a bit mask. It calls the primary constructor
 * when both keys appeared, and otherwise calls the cached default-argument constructor, so missing
 * keys keep their declared defaults. toJson always writes both keys.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponse_ProfileTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse.ProfileTemplate>() {
    /**
     * Index 0 is mode and index 1 is type. These indexes pick the when branch and the mask bit in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "type")

    private val modeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "mode"
    )

    private val typeAdapter: JsonAdapter<ProfileResponse.ProfileTemplate.Type?> =
        moshi.adapter(ProfileResponse.ProfileTemplate.Type::class.java, emptySet(), "type")
    @Volatile
    private var constructorCache: Constructor<ProfileResponse.ProfileTemplate>? = null

    override fun fromJson(
        reader: JsonReader
    ): ProfileResponse.ProfileTemplate {
        reader.beginObject()

        var mode: String? = null
        var type: ProfileResponse.ProfileTemplate.Type? = null
        // All bits start set. Reading mode clears bit 0 and reading type clears bit 1, even when
        // the JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mode = modeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits were cleared. If only mode is present, the mask stays
        // 0xfffffffe, so type keeps its default through the reflective path.
        return if (mask == 0xfffffffc.toInt()) {
            ProfileResponse.ProfileTemplate(
                mode = mode,
                type = type
            )
        } else {
            // The lookup takes the two property types, then one int mask and the
            // DefaultConstructorMarker slot. Its result is stored in constructorCache for later
            // calls.
            val localConstructor = constructorCache
                ?: ProfileResponse.ProfileTemplate::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        ProfileResponse.ProfileTemplate.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorCache = it }

            localConstructor.newInstance(
                mode,
                type,
                mask, null
            )
        }
    }

    /**
     * Fails on a null template instead of writing JSON null. Callers must wrap the adapter with
     * nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: ProfileResponse.ProfileTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("mode")
        modeAdapter.toJson(writer, value?.mode)

        writer.name("type")
        typeAdapter.toJson(writer, value?.type)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ProfileResponse.ProfileTemplate)"
}
