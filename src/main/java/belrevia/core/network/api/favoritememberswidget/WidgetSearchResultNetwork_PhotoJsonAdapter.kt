/*
 * Converts JSON objects with three thumbnail keys to and from Photo. fromJson reads values into
 * locals and clears a mask bit for each key it sees. It then builds Photo through its normal
 * constructor, or through the cached Kotlin default-arguments constructor when a key was absent.
 * toJson writes the three keys back in option order.
 */
package belrevia.core.network.api.favoritememberswidget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.favoritememberswidget.WidgetSearchResultNetwork.Photo
import java.lang.reflect.Constructor

class WidgetSearchResultNetwork_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {
  /**
   * Each name's index is both its when branch and its bit in mask0, so reordering these names
   * means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumb_120x180", "thumb_250x250",
      "thumb_500x500")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "thumb120x180")

  @Volatile
  private var constructorCache: Constructor<Photo>? = null

  override fun fromJson(reader: JsonReader): Photo {
    var thumb120x180: String? = null
    var thumb250x250: String? = null
    var thumb500x500: String? = null
    // A cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          thumb120x180 = stringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so the constructor gets that null
          // rather than the default; a repeated key just overwrites the value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          thumb250x250 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          thumb500x500 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0, 1 and 2 from -1 leaves 0xfffffff8, so this holds only when all three keys
    // were seen.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Photo(
          thumb120x180 = thumb120x180,
          thumb250x250 = thumb250x250,
          thumb500x500 = thumb500x500
      )
    }
    // Example: only thumb_120x180 present gives mask0 0xfffffffe, whose set bits make the
    // constructor default the other two parameters. A race on the volatile cache only repeats the
    // lookup.
    val localConstructor: Constructor<Photo> = constructorCache ?:
        Photo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
    return localConstructor.newInstance(
        thumb120x180,
        thumb250x250,
        thumb500x500,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Photo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumb_120x180")
    stringAdapter.toJson(writer, value_.thumb120x180)
    writer.name("thumb_250x250")
    stringAdapter.toJson(writer, value_.thumb250x250)
    writer.name("thumb_500x500")
    stringAdapter.toJson(writer, value_.thumb500x500)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 prefix characters, 31 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("WidgetSearchResultNetwork.Photo").append(')') }
}
