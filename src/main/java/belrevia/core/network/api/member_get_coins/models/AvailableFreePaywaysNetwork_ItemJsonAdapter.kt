/*
 * Converts Item to and from JSON with Moshi, using the same presence-mask scheme as the Details
 * adapter, here over eight keys. The "details" value goes to whatever adapter the Moshi instance
 * returns for Details, so a nested object is read in the same pass over the reader. toJson writes
 * all eight keys back in table order.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableFreePaywaysNetwork_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableFreePaywaysNetwork.Item>() {
  /**
   * Index n is both selectName's result and mask bit n, so "payment_method" is bit 0 and "details"
   * is bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "order",
      "coins", "left_for_today", "daily_limit", "today_liked", "date_to_next_reward", "details")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethod")

  /**
   * This one adapter serves order, coins, left_for_today, daily_limit and today_liked; the name
   * "order" only labels errors.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  /**
   * Resolved from the Moshi instance by the Details type, so reading and writing the nested object
   * follow whichever adapter is registered for it.
   */
  private val nullableDetailsAdapter: JsonAdapter<AvailableFreePaywaysNetwork.Details?> =
      moshi.adapter(AvailableFreePaywaysNetwork.Details::class.java, emptySet(), "details")

  /**
   * Same cache as in the Details adapter: it is looked up on the first input that lacks a key and
   * reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<AvailableFreePaywaysNetwork.Item>? = null

  override fun fromJson(reader: JsonReader): AvailableFreePaywaysNetwork.Item {
    var paymentMethod: String? = null
    var order: Int? = null
    var coins: Int? = null
    var leftForToday: Int? = null
    var dailyLimit: Int? = null
    var todayLiked: Int? = null
    var dateToNextReward: String? = null
    var details: AvailableFreePaywaysNetwork.Details? = null
    // All eight low bits start set, and each recognized key clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethod = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          order = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          coins = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          leftForToday = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dailyLimit = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          todayLiked = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dateToNextReward = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          details = nullableDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // An unrecognized key and its whole value, including any nested object, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared. For example, a body
    // with only payment_method and coins clears bits 0 and 2, giving 0xfffffffa, which takes the
    // defaults path.
    if (mask0 == 0xffffff00.toInt()) {
      return AvailableFreePaywaysNetwork.Item(
          paymentMethod = paymentMethod,
          order = order,
          coins = coins,
          leftForToday = leftForToday,
          dailyLimit = dailyLimit,
          todayLiked = todayLiked,
          dateToNextReward = dateToNextReward,
          details = details
          )
    } else {
      // Some properties were absent: the synthetic constructor fills them with their defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailableFreePaywaysNetwork.Item> =
          this.constructorRef ?: AvailableFreePaywaysNetwork.Item::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, AvailableFreePaywaysNetwork.Details::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // In that example, bits 1 and 3 to 7 are still set, so those parameters get their defaults,
      // while paymentMethod and coins keep the parsed values, even if those were null.
      return localConstructor.newInstance(
          paymentMethod,
          order,
          coins,
          leftForToday,
          dailyLimit,
          todayLiked,
          dateToNextReward,
          details,
          mask0,
          null)
    }
  }

  /**
   * Null throws. Otherwise all eight names are written, with details serialized through the
   * resolved Details adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableFreePaywaysNetwork.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("order")
    integerAdapter.toJson(writer, value_.order)
    writer.name("coins")
    integerAdapter.toJson(writer, value_.coins)
    writer.name("left_for_today")
    integerAdapter.toJson(writer, value_.leftForToday)
    writer.name("daily_limit")
    integerAdapter.toJson(writer, value_.dailyLimit)
    writer.name("today_liked")
    integerAdapter.toJson(writer, value_.todayLiked)
    writer.name("date_to_next_reward")
    stringAdapter.toJson(writer, value_.dateToNextReward)
    writer.name("details")
    nullableDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 54 = 21 for "GeneratedJsonAdapter(" + 32 for "AvailableFreePaywaysNetwork.Item" + 1 for ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter").append('(').append("AvailableFreePaywaysNetwork.Item")
          .append(')')
    }
}
