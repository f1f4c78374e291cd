/*
 * Reads and writes PopupItemNetwork as JSON under the same seven key names as its annotations.
 * fromJson matches keys through a fixed options table, and the table's index order decides both
 * the branch taken and the bit cleared in a presence mask. The mask then chooses between the plain
 * constructor and one that fills in defaults. Adapters are shared by type: the Int one serves both
 * design ids, and the String one serves all three string fields.
 */
package belrevia.core.utils.domain.models.popups.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PopupItemNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopupItemNetwork>() {
  /**
   * The index order here must match the when branches in fromJson: position 0 is log_id and
   * position 6 is welcome_text_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("log_id", "type", "design_id",
      "extra", "loss_warning_design_id", "loss_warning_url", "welcome_text_type")

  private val logIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "logId")

  private val popupTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "popupType")

  private val designIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "designId")

  private val extraAdapter: JsonAdapter<PopupItemExtraNetwork?> =
      moshi.adapter(PopupItemExtraNetwork::class.java, emptySet(), "extra")

  /**
   * Filled on the first parse that has a missing key and reused after that. Volatile makes a
   * stored reference visible to other threads; if two threads race, both look up the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PopupItemNetwork>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PopupItemNetwork").append(')')
  }

  override fun fromJson(reader: JsonReader): PopupItemNetwork {
    var logId: Long? = null
    var popupType: String? = null
    var designId: Int? = null
    var extra: PopupItemExtraNetwork? = null
    var lossWarningDesignId: Int? = null
    var lossWarningUrl: String? = null
    var welcomeTextType: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        0 -> {
          logId = logIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          popupType = popupTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          designId = designIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          extra = extraAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Reuses the Int? adapter from design_id, because the value type is the same.
          lossWarningDesignId = designIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lossWarningUrl = popupTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          welcomeTextType = popupTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with its low seven bits cleared, meaning every key was seen, so the primary
    // constructor gets all values directly. Example: JSON with only log_id and type leaves mask0
    // at 0xfffffffc, which takes the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return PopupItemNetwork(
        logId,
        popupType,
        designId,
        extra,
        lossWarningDesignId,
        lossWarningUrl,
        welcomeTextType
      )
    } else {
      // When keys are missing, the Kotlin constructor that takes default-argument flags is used.
      // Set bits in mask0 tell it which parameters get their declared default, which is null for
      // every field here. The trailing marker argument is passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PopupItemNetwork> = this.constructorRef ?:
          PopupItemNetwork::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, PopupItemExtraNetwork::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          logId,
          popupType,
          designId,
          extra,
          lossWarningDesignId,
          lossWarningUrl,
          welcomeTextType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PopupItemNetwork?) {
    // A null top-level value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is passed to its adapter whether it is null or not. Whether a null key
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("log_id")
    logIdAdapter.toJson(writer, value.logId)

    writer.name("type")
    popupTypeAdapter.toJson(writer, value.popupType)

    writer.name("design_id")
    designIdAdapter.toJson(writer, value.designId)

    writer.name("extra")
    extraAdapter.toJson(writer, value.extra)

    writer.name("loss_warning_design_id")
    designIdAdapter.toJson(writer, value.lossWarningDesignId)

    writer.name("loss_warning_url")
    popupTypeAdapter.toJson(writer, value.lossWarningUrl)

    writer.name("welcome_text_type")
    popupTypeAdapter.toJson(writer, value.welcomeTextType)

    writer.endObject()
  }
}
