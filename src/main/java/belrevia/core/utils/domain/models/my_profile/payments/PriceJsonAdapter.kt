/*
 * Converts Price to and from JSON for Moshi using the snake_case keys listed in options. fromJson
 * collects each known key into a local and records which keys appeared in a 17-bit mask. It then
 * calls the full Price constructor when all keys appeared, or otherwise a cached defaults
 * constructor that fills the missing ones from Price's declared defaults. toJson passes every
 * field, nulls included, to its adapter in a fixed order.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Price>() {
  /**
   * Each name's position here is the index selectName returns, and it also matches the constructor
   * parameter position whose mask bit is cleared. Reordering it means changing the when branches
   * and the bit values together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "android_id",
      "title", "title_bonus", "coins", "coins_bonus", "days", "months", "text_price",
      "amount_strike", "text_price_per_month", "most_popular", "order", "trial_days",
      "text_description", "price_type", "selected")

  /**
   * This one adapter serves all nullable Int fields: planId, coins, coinsBonus and order.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "planId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "androidId")

  /**
   * Non-null Int fields use this adapter. A JSON null for any of them is rejected in fromJson
   * rather than replaced by a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "days")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textPricePerMonth")

  /**
   * The constructor is looked up on first use of the defaults path and then reused. Volatile makes
   * the stored reference visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<Price>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')')
  }

  override fun fromJson(reader: JsonReader): Price {
    var planId: Int? = null
    var androidId: String? = null
    var title: String? = null
    var titleBonus: String? = null
    var coins: Int? = null
    var coinsBonus: Int? = null
    // Non-null fields start at 0 only as placeholders; whether a missing key is defaulted is
    // decided by its mask bit, not by this value.
    var days: Int? = 0
    var months: Int? = 0
    var textPrice: String? = null
    var textBasePricePerMonth: String? = null
    var textPricePerMonth: String? = null
    var mostPopular: Int? = 0
    var order: Int? = null
    var trialDays: Int? = 0
    var textDescription: String? = null
    var priceType: String? = null
    var selected: Int? = 0
    // mask0 starts with all bits set, and each key read clears its bit, from planId at bit 0
    // through selected at bit 16. A bit still set means "use the constructor default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          planId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          androidId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          titleBonus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          coins = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          coinsBonus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A JSON null for days throws the exception built by Util.unexpectedNull instead of
          // falling back to 0; the exception names both the property and the JSON key.
          days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          months = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("months",
              "months", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          textPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          textBasePricePerMonth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          textPricePerMonth = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textPricePerMonth", "text_price_per_month", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          mostPopular = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mostPopular",
              "most_popular", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          trialDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trialDays",
              "trial_days", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          textDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          priceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          selected = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 is the mask with bits 0 to 16 all cleared, which is reached only when every one
    // of the 17 keys appeared. If only plan_id and title appear, bits 0 and 2 are cleared, giving
    // 0xfffffffa, and the defaults path runs.
    return if (mask0 == 0xfffe0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Price(planId, androidId, title, titleBonus, coins, coinsBonus, days!!, months!!,
          textPrice, textBasePricePerMonth, textPricePerMonth as String, mostPopular!!, order, trialDays!!, textDescription,
          priceType, selected!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Price> = this.cachedConstructor ?:
          Price::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The constructor takes the 17 values, then mask0 to mark which ones to replace with
      // defaults, then null for the marker parameter. Values whose bit is set are ignored, so the
      // placeholder zeros and nulls never reach Price.
      localConstructor.newInstance(planId, androidId, title, titleBonus, coins, coinsBonus, days, months,
          textPrice, textBasePricePerMonth, textPricePerMonth, mostPopular, order, trialDays, textDescription,
          priceType, selected, mask0, null)
    }
  }

  /**
   * Without nullSafe a null Price is refused here. Otherwise the output holds all 17 keys,
   * whichever ones were present when the object was read.
   */
  override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan_id")
    nullableIntAdapter.toJson(writer, value_.planId)
    writer.name("android_id")
    nullableStringAdapter.toJson(writer, value_.androidId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("title_bonus")
    nullableStringAdapter.toJson(writer, value_.titleBonus)
    writer.name("coins")
    nullableIntAdapter.toJson(writer, value_.coins)
    writer.name("coins_bonus")
    nullableIntAdapter.toJson(writer, value_.coinsBonus)
    writer.name("days")
    intAdapter.toJson(writer, value_.days)
    writer.name("months")
    intAdapter.toJson(writer, value_.months)
    writer.name("text_price")
    nullableStringAdapter.toJson(writer, value_.textPrice)
    // textBasePricePerMonth is written under amount_strike, matching its Json name rather than its
    // property name.
    writer.name("amount_strike")
    nullableStringAdapter.toJson(writer, value_.textBasePricePerMonth)
    writer.name("text_price_per_month")
    stringAdapter.toJson(writer, value_.textPricePerMonth)
    writer.name("most_popular")
    intAdapter.toJson(writer, value_.mostPopular)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("trial_days")
    intAdapter.toJson(writer, value_.trialDays)
    writer.name("text_description")
    nullableStringAdapter.toJson(writer, value_.textDescription)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.priceType)
    writer.name("selected")
    intAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
