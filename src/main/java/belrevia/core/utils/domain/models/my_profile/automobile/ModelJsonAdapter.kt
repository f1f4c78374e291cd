/*
 * Converts between JSON objects and Model values through Moshi, using the keys id, title and
 * highlight. fromJson reads the object once, clears one mask bit per key it finds and skips
 * unknown keys. It then either calls the constructor directly or, when a key was missing, calls a
 * reflectively found defaults constructor guided by the mask. toJson writes the three properties
 * back in the same key order.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Model>() {

  /**
   * The position of each name is the index selectName returns: 0 is id, 1 is title and 2 is
   * highlight. The mask bits in fromJson follow these same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "highlight")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Volatile so that a constructor found on one thread is visible to later calls on other threads.
   * It is looked up only while still null.
   */
  @Volatile
  private var cachedConstructor: Constructor<Model>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Model").append(')')
  }

  override fun fromJson(reader: JsonReader): Model {
      var id: Int? = 0
      var title: String? = null
      var highlight: Int? = 0

      reader.beginObject()
      // -1 starts with every bit set. Reading the key at index n clears bit n.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A JSON null for id or highlight throws. A null title is accepted and stored as
                  // null.
                  id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  title = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  highlight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight",
                      reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // With all three keys, the mask is 0xfffffff8. For {"title":"X"} it stays 0xfffffffd, with
      // bits 0 and 2 set, so id and highlight take the constructor defaults while title is "X".
      if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return Model(
              id = id!!,
              title = title,
              highlight = highlight!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor = this.cachedConstructor ?:
              Model::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
          // The arguments are the three values, then the mask that marks which of them to replace
          // with defaults, then null for the marker parameter.
          val result = localConstructor.newInstance(
              id,
              title,
              highlight,
              mask0,
              null
          )
          return result
      }
  }

  override fun toJson(writer: JsonWriter, value: Model?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)

      writer.name("title")
      this.stringAdapter.toJson(writer, value.title)

      writer.name("highlight")
      this.intAdapter.toJson(writer, value.highlight)

      writer.endObject()
  }
}
