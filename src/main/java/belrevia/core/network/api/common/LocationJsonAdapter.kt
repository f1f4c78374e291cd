/*
 * Reads and writes Location as a JSON object with five known keys and skips any others. One String
 * adapter serves all four text fields, and an Integer adapter serves geo_id. fromJson clears one
 * mask bit per key it sees. It then calls the constructor directly, or, when a key was absent, the
 * cached defaults constructor, so absent properties get their null defaults.
 */
package belrevia.core.network.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * This order fixes the indexes matched by the when branches below; reordering either side breaks
   * the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "region", "city",
      "region_name", "geo_id")

  /**
   * Although requested under the name country, this adapter also reads and writes region, city and
   * region_name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val geoIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "geoId")

  @Volatile
  private var cachedConstructor: Constructor<Location>? = null

  override fun fromJson(reader: JsonReader): Location {
    var localResult: Location? = null
    reader.beginObject()
    var country: String? = null
    var region: String? = null
    var city: String? = null
    var regionName: String? = null
    var geoId: Int? = null
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          region = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          regionName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          geoId = geoIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with bits 0 to 4 cleared, so every key was present. A body with only city gives -1
    // and not 4 = -5, which leaves bits 0, 1, 3 and 4 set for the defaults constructor.
    if (mask0 == -32) {
      localResult = Location(
        country = country,
        region = region,
        city = city,
        regionName = regionName,
        geoId = geoId
      )
    } else {
      // These parameter types must match Location's defaults constructor exactly: the five
      // properties, then an int mask, then the marker.
      val localConstructor = cachedConstructor ?: Location::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Integer::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { cachedConstructor = it }
      localResult = localConstructor.newInstance(
        country,
        region,
        city,
        regionName,
        geoId,
        mask0,
        null
      )
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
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
    geoIdAdapter.toJson(writer, value_.geoId)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')') }
}
