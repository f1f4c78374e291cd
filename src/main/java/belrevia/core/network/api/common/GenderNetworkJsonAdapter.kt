/*
 * Converts GenderNetwork to and from a JSON object with the keys id and title. Unknown keys are
 * skipped, and a key repeated in the input keeps its last value. After reading, a mask of the keys
 * seen decides between the direct constructor and a defaults constructor that is found by
 * reflection and cached.
 */
package belrevia.core.network.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var cachedConstructor: Constructor<GenderNetwork>? = null

  override fun fromJson(reader: JsonReader): GenderNetwork {
    var localResult: GenderNetwork? = null
    reader.beginObject()
    var id: Int? = null
    var title: String? = null
    // Bit 0 tracks id and bit 1 tracks title; a set bit means the key was absent.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          title = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
      }
    }
    reader.endObject()
    // -4 means both keys were read. If only title appears, mask0 is -2, so the defaults
    // constructor gets bit 0 set and applies id's default of null.
    if (mask0 == -4) {
      localResult = GenderNetwork(
        id = id,
        title = title
      )
    } else {
      val localConstructor = cachedConstructor ?: GenderNetwork::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { cachedConstructor = it }
      localResult = localConstructor.newInstance(
        id,
        title,
        mask0,
        null
      )
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: GenderNetwork?) {
    // A null value throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("GenderNetwork").append(')') }
}
