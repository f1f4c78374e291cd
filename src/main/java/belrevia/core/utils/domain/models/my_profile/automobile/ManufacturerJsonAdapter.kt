/*
 * Converts between JSON objects and Manufacturer values through Moshi, using the keys id, title,
 * models and highlight. fromJson streams the object once, keeps each value it meets and clears one
 * mask bit per key. It then calls the plain constructor when every key was present. Otherwise it
 * calls a defaults constructor found by reflection, and that constructor uses the mask to fill in
 * the absent keys. id and highlight share one Int adapter, and models goes through a list-of-Model
 * adapter from the same Moshi instance.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ManufacturerJsonAdapter(moshi: Moshi) : JsonAdapter<Manufacturer>() {

  /**
   * The position of each name is what selectName returns in fromJson: 0 is id, 1 is title, 2 is
   * models and 3 is highlight. Reordering these names would route values to the wrong variables
   * and the wrong mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "models", "highlight")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val modelsAdapter: JsonAdapter<List<Model>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Model::class.java), emptySet(), "models")

  /**
   * Volatile so that a constructor looked up on one thread is seen by other threads. The
   * reflective lookup runs only while this field is still null.
   */
  @Volatile
  private var cachedConstructor: Constructor<Manufacturer>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Manufacturer").append(')')
  }

  override fun fromJson(reader: JsonReader): Manufacturer {
      // The 0 only gives the variable a value. If the key is absent, its mask bit stays set and
      // the constructor's own default replaces it.
      var id: Int? = 0
      var title: String? = null
      var models: List<Model>? = null
      var highlight: Int? = 0

      reader.beginObject()
      // Bit n is cleared when the key at option index n is read. A key that appears twice clears
      // its bit again, and the last value read wins.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A JSON null for id or highlight throws. A null title or models is kept as
                  // given and still counts as present.
                  id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  title = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  models = modelsAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  highlight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight",
                      reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // With all four keys, -1 with bits 0 to 3 cleared equals 0xfffffff0. A body of only {"id":5}
      // leaves 0xfffffffe, so title, models and highlight take the constructor defaults.
      if (mask0 == 0xfffffff0.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return Manufacturer(
              id = id!!,
              title = title,
              models = models,
              highlight = highlight!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor = this.cachedConstructor ?:
              Manufacturer::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
          // The arguments are the four values, then the mask that picks which of them to replace
          // with defaults, then null for the marker parameter.
          val result = localConstructor.newInstance(
              id,
              title,
              models,
              highlight,
              mask0,
              null
          )
          return result
      }
  }

  override fun toJson(writer: JsonWriter, value: Manufacturer?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // Keys are written in the same order as the options, with each property passed to its
      // adapter.
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)

      writer.name("title")
      this.stringAdapter.toJson(writer, value.title)

      writer.name("models")
      this.modelsAdapter.toJson(writer, value.models)

      writer.name("highlight")
      this.intAdapter.toJson(writer, value.highlight)

      writer.endObject()
  }
}
