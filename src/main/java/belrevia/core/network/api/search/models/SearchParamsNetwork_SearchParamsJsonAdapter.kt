/*
 * Maps SearchParamsNetwork.SearchParams to and from a JSON object with eleven snake_case keys: ten
 * nullable integer settings such as age_from and radius, plus ext_params, a list of Property
 * objects. fromJson walks the object once, storing each known value in a local and clearing that
 * key's bit in a mask. It then calls the plain constructor when all eleven keys appeared, or
 * otherwise passes the values and the mask to Kotlin's default-arguments constructor. That
 * constructor is found by reflection the first time it is needed and cached in constructorRef.
 * toJson emits all eleven keys in the same order as the options list.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchParamsNetwork_SearchParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchParamsNetwork.SearchParams>() {
    /**
     * Index n in this list is when-branch n below and the mask bit n it clears, so the names, the
     * branches and the bit constants must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age_from", "age_to", "geo_look",
            "look_gender", "look_online", "look_photo", "look_near_me", "radius", "education",
            "no_children", "ext_params")

    /**
     * One adapter instance serves all ten integer fields, not only ageFrom.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ageFrom")

    private val listOfPropertyAdapter: JsonAdapter<List<SearchParamsNetwork.Property>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchParamsNetwork.Property::class.java), emptySet(),
            "extParams")

    @Volatile
    private var constructorRef: Constructor<SearchParamsNetwork.SearchParams>? = null

    override fun fromJson(reader: JsonReader): SearchParamsNetwork.SearchParams {
        // Starts with every bit set; with eleven keys only bits 0 to 10 are ever cleared, so bits
        // 11 and above stay set in every outcome.
        var mask = -1
        var ageFrom: Int? = null
        var ageTo: Int? = null
        var geoLook: Int? = null
        var lookGender: Int? = null
        var lookOnline: Int? = null
        var lookPhoto: Int? = null
        var lookNearMe: Int? = null
        var radius: Int? = null
        var education: Int? = null
        var noChildren: Int? = null
        var extParams: List<SearchParamsNetwork.Property>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again, which
            // leaves the mask unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    ageFrom = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    ageTo = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    geoLook = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    lookGender = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lookOnline = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    lookPhoto = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    lookNearMe = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    radius = intAdapter.fromJson(reader)
                    // 0xFFFFFF7F is -1 with bit 7 (0x80) cleared, matching radius at index 7 in
                    // options.
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    education = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    noChildren = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    extParams = listOfPropertyAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    // Names outside the options list return -1; both the name and its whole value,
                    // nested or not, are skipped so that the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is -1 with bits 0 to 10 cleared, which is reached only when all eleven keys
        // were read. If one is missing, for example education, bit 8 stays set and the reflective
        // path supplies that field's declared default.
        return if (mask == 0xFFFFF800.toInt()) {
            SearchParamsNetwork.SearchParams(
                ageFrom = ageFrom,
                ageTo = ageTo,
                geoLook = geoLook,
                lookGender = lookGender,
                lookOnline = lookOnline,
                lookPhoto = lookPhoto,
                lookNearMe = lookNearMe,
                radius = radius,
                education = education,
                noChildren = noChildren,
                extParams = extParams,
            )
        } else {
            // Ten boxed Integer types, then List for extParams, then the primitive int mask and
            // the marker type; this order must match the arguments passed to newInstance below.
            val localConstructor: Constructor<SearchParamsNetwork.SearchParams> =
                this.constructorRef ?:
            SearchParamsNetwork.SearchParams::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                ageFrom,
                ageTo,
                geoLook,
                lookGender,
                lookOnline,
                lookPhoto,
                lookNearMe,
                radius,
                education,
                noChildren,
                extParams,
                mask,
                null
            )
        }
    }

    /**
     * Throws for a null value; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SearchParamsNetwork.SearchParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null properties; whether the nulls appear in the output is
        // left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("age_from")
        intAdapter.toJson(writer, value_.ageFrom)
        writer.name("age_to")
        intAdapter.toJson(writer, value_.ageTo)
        writer.name("geo_look")
        intAdapter.toJson(writer, value_.geoLook)
        writer.name("look_gender")
        intAdapter.toJson(writer, value_.lookGender)
        writer.name("look_online")
        intAdapter.toJson(writer, value_.lookOnline)
        writer.name("look_photo")
        intAdapter.toJson(writer, value_.lookPhoto)
        writer.name("look_near_me")
        intAdapter.toJson(writer, value_.lookNearMe)
        writer.name("radius")
        intAdapter.toJson(writer, value_.radius)
        writer.name("education")
        intAdapter.toJson(writer, value_.education)
        writer.name("no_children")
        intAdapter.toJson(writer, value_.noChildren)
        writer.name("ext_params")
        listOfPropertyAdapter.toJson(writer, value_.extParams)
        writer.endObject()
    }

    /**
     * Capacity 54 equals the final length: 21 prefix characters, 32 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SearchParamsNetwork.SearchParams")
        append(')')
    }
}
