/*
 * Reads and writes CoinsPricesNetwork.PriceItem JSON, using one adapter for the integer fields and
 * one for the string fields. PriceItem declares no defaults, so fromJson collects whatever keys
 * appear into locals that start as null. It always calls the constructor directly, with no bit
 * mask or reflection. toJson writes all twelve keys in declaration order.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinsPricesNetwork_PriceItemJsonAdapter(moshi: Moshi) : JsonAdapter<CoinsPricesNetwork.PriceItem>() {
  /**
   * Positions must stay aligned with the when branches in fromJson. Adding a key means adding both
   * the name here and a branch with its index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "plan_id", "android_id",
      "title", "title_bonus", "coins", "coins_bonus", "most_popular", "most_profitable",
      "text_description", "price_type", "selected")

  /**
   * Uses the boxed Integer type, so the adapter can return null and a JSON null stays null instead
   * of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "order")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "androidId")

  override fun fromJson(reader: JsonReader): CoinsPricesNetwork.PriceItem {
    var order: Int? = null
    var planId: Int? = null
    var androidId: String? = null
    var title: String? = null
    var titleBonus: String? = null
    var coins: Int? = null
    var coinsBonus: Int? = null
    var mostPopular: Int? = null
    var mostProfitable: Int? = null
    var textDescription: String? = null
    var priceType: String? = null
    var selected: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value replaces the earlier one. A key that never occurs
      // leaves its field null.
      when (reader.selectName(options)) {
        0 -> order = intAdapter.fromJson(reader)
        1 -> planId = intAdapter.fromJson(reader)
        2 -> androidId = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> titleBonus = stringAdapter.fromJson(reader)
        5 -> coins = intAdapter.fromJson(reader)
        6 -> coinsBonus = intAdapter.fromJson(reader)
        7 -> mostPopular = intAdapter.fromJson(reader)
        8 -> mostProfitable = intAdapter.fromJson(reader)
        9 -> textDescription = stringAdapter.fromJson(reader)
        10 -> priceType = stringAdapter.fromJson(reader)
        11 -> selected = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing most_popular or most_profitable ends up null here, and isMostPopular and
    // isMostProfitable then report it as false.
    return CoinsPricesNetwork.PriceItem(
        order = order,
        planId = planId,
        androidId = androidId,
        title = title,
        titleBonus = titleBonus,
        coins = coins,
        coinsBonus = coinsBonus,
        mostPopular = mostPopular,
        mostProfitable = mostProfitable,
        textDescription = textDescription,
        priceType = priceType,
        selected = selected
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoinsPricesNetwork.PriceItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are also passed to the adapters, so this code does not drop any key. Whether a
    // null key is emitted depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("plan_id")
    intAdapter.toJson(writer, value_.planId)
    writer.name("android_id")
    stringAdapter.toJson(writer, value_.androidId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_bonus")
    stringAdapter.toJson(writer, value_.titleBonus)
    writer.name("coins")
    intAdapter.toJson(writer, value_.coins)
    writer.name("coins_bonus")
    intAdapter.toJson(writer, value_.coinsBonus)
    writer.name("most_popular")
    intAdapter.toJson(writer, value_.mostPopular)
    writer.name("most_profitable")
    intAdapter.toJson(writer, value_.mostProfitable)
    writer.name("text_description")
    stringAdapter.toJson(writer, value_.textDescription)
    writer.name("price_type")
    stringAdapter.toJson(writer, value_.priceType)
    writer.name("selected")
    intAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CoinsPricesNetwork.PriceItem").append(')')
      }
}
