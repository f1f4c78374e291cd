/*
 * Reads and writes Photo as a JSON object with six keys and skips unknown ones. One Integer
 * adapter serves photo_id and order, and one String adapter serves the photo and three thumbnail
 * keys. fromJson tracks the keys seen in a bitmask. It builds the Photo through the primary
 * constructor when all six appeared, and otherwise through a cached defaults constructor. toJson
 * always writes all six keys, in the same order as the options list.
 */
package belrevia.core.network.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Photo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo_id", "photo",
      "thumb_120x180", "thumb_250x250", "thumb_500x500", "order")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "photoId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "photo")

  @Volatile
  private var cachedConstructor: Constructor<Photo>? = null

  override fun fromJson(reader: JsonReader): Photo {
    var localResult: Photo? = null
    reader.beginObject()
    var photoId: Int? = null
    var photo: String? = null
    var thumb120x180: String? = null
    var thumb250x250: String? = null
    var thumb500x500: String? = null
    var order: Int? = null
    // Bits 0 to 5 follow the option indexes; a cleared bit means the key was present, even when
    // its value was null.
    var mask0 = -1
    // A duplicate key overwrites the earlier value.
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          photoId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          photo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          thumb120x180 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          thumb250x250 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          thumb500x500 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          order = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the six low bits cleared. Given only photo_id and thumb_500x500, mask0 is -1
    // and not 1 and not 16 = -18, so the other four properties take their null defaults.
    if (mask0 == -64) {
      localResult = Photo(
        photoId = photoId,
        photo = photo,
        thumb120x180 = thumb120x180,
        thumb250x250 = thumb250x250,
        thumb500x500 = thumb500x500,
        order = order
      )
    } else {
      // Found once by reflection and stored; a race between threads only repeats the lookup.
      val localConstructor = cachedConstructor ?: Photo::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Integer::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { cachedConstructor = it }
      // mask0 tells the constructor which arguments to replace with defaults, and the final null
      // is the marker argument.
      localResult = localConstructor.newInstance(
        photoId,
        photo,
        thumb120x180,
        thumb250x250,
        thumb500x500,
        order,
        mask0,
        null
      )
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: Photo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo_id")
    integerAdapter.toJson(writer, value_.photoId)
    writer.name("photo")
    stringAdapter.toJson(writer, value_.photo)
    writer.name("thumb_120x180")
    stringAdapter.toJson(writer, value_.thumb120x180)
    writer.name("thumb_250x250")
    stringAdapter.toJson(writer, value_.thumb250x250)
    writer.name("thumb_500x500")
    stringAdapter.toJson(writer, value_.thumb500x500)
    writer.name("order")
    integerAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Photo").append(')') }
}
