/*
 * Converts ProfileResponse.Location to and from a JSON object with the keys country, region, city,
 * region_name and geo_id. The four string keys share one String adapter, and geo_id uses an Int
 * adapter. fromJson marks each key it sees in a bitmask to choose between the direct constructor
 * and a cached default-arguments one. toJson writes all five keys.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponse_LocationJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileResponse.Location>() {
    /**
     * The order fixes both the mask bit and the constructor slot for each key; for example, bit 3
     * is region_name and bit 4 is geo_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "region",
            "city", "region_name", "geo_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "country")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "geoId")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Location>? = null

    /**
     * 46 is 21 prefix characters plus 24 for the name plus one parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProfileResponse.Location")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Location {
        var localConstructor = constructorRef
        // Bits 0-4 start set. Any of them still set after the loop marks a field that was absent
        // from the JSON.
        var mask = -1
        var country: String? = null
        var region: String? = null
        var city: String? = null
        var regionName: String? = null
        var geoId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    region = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    regionName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    geoId = intAdapter.fromJson(reader)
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
        // All five keys present gives 0xffffffe0. {"city":"A","geo_id":7} clears only bits 2 and
        // 4, leaving 0xffffffeb, so country, region and regionName come from the model's defaults.
        if (mask == 0xffffffe0.toInt()) {
            return ProfileResponse.Location(
                    country,
                    region,
                    city,
                    regionName,
                    geoId
            )
        } else {
            // The list is the five field types, the int mask, then the marker type. The lookup
            // runs once, and later calls reuse constructorRef.
            @Suppress("UNCHECKED_CAST")
             localConstructor = localConstructor ?: ProfileResponse.Location::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
        }
        return localConstructor.newInstance(country,region,city,regionName,geoId,mask,null)
    }

    /**
     * Every key is written whatever the field's value, while a null Location itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("region_name")
        stringAdapter.toJson(writer, value_.regionName)
        writer.name("geo_id")
        intAdapter.toJson(writer, value_.geoId)
        writer.endObject()
    }
}
