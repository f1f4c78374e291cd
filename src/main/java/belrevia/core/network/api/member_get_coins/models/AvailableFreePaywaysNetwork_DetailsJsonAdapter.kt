/*
 * Converts the Details payload to and from JSON with Moshi, as one object with eighteen optional
 * properties. fromJson accepts keys in any order and matches each against the options table. It
 * hands each value to an adapter for that type from the Moshi instance and clears one bit of a
 * presence mask. That mask then picks between the plain constructor and a defaults-filling
 * constructor that is looked up by reflection once and cached. toJson writes every property back
 * under the same keys, so the options table, the mask bits, the constructor parameter list and the
 * newInstance argument order must stay aligned.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableFreePaywaysNetwork_DetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableFreePaywaysNetwork.Details>() {
  /**
   * A key's position here is both the index selectName returns and the mask bit that key clears,
   * so inserting a name shifts every later case, bit and argument. Note that "rewards" fills
   * spinnerRewards, while "reward_list" fills rewardList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seconds_to_save_reward",
      "date_to_next_reward", "left_day_super_prize_message", "coins_limit", "double_reward",
      "reward_list", "message", "invite_link", "invited_members_count",
      "invited_members_completed_count", "invited_members_completed_coins", "cost_per_spin",
      "seconds_to_next_spins", "date_to_next_spins", "rewards", "slots",
      "win_combinations", "reward_per_like")

  /**
   * One nullable adapter per value type serves every property of that type. The trailing name only
   * labels errors, so this adapter also reads coins_limit, cost_per_spin, reward_per_like and the
   * other integer keys.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secondsToSaveReward")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dateToNextReward")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "doubleReward")

  /**
   * List adapters are requested with a parameterized List type, so Moshi resolves the element
   * adapter for each item class and applies it to every element of the array.
   */
  private val listOfDailyRewardAdapter: JsonAdapter<List<AvailableFreePaywaysNetwork.DailyReward>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableFreePaywaysNetwork.DailyReward::class.java), emptySet(), "rewardList")

  private val listOfSpinnerRewardsItemAdapter:
      JsonAdapter<List<AvailableFreePaywaysNetwork.SpinnerRewardsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableFreePaywaysNetwork.SpinnerRewardsItem::class.java), emptySet(), "spinnerRewards")

  private val listOfSlotItemAdapter: JsonAdapter<List<AvailableFreePaywaysNetwork.SlotItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableFreePaywaysNetwork.SlotItem::class.java), emptySet(), "slots")

  private val listOfWinCombinationsItemAdapter:
      JsonAdapter<List<AvailableFreePaywaysNetwork.WinCombinationsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableFreePaywaysNetwork.WinCombinationsItem::class.java), emptySet(), "winCombinations")

  @Volatile
  private var constructorRef: Constructor<AvailableFreePaywaysNetwork.Details>? = null

  /**
   * Every local starts null, so a key present with a JSON null and an absent key leave the same
   * local value. Only the mask tells them apart, and only absent keys get the declared default.
   */
  override fun fromJson(reader: JsonReader): AvailableFreePaywaysNetwork.Details {
    var secondsToSaveReward: Int? = null
    var dateToNextReward: String? = null
    var leftDaySuperPrizeMessage: String? = null
    var coinsLimit: Int? = null
    var doubleReward: Boolean? = null
    var rewardList: List<AvailableFreePaywaysNetwork.DailyReward>? = null
    var message: String? = null
    var inviteLink: String? = null
    var invitedMembersCount: Int? = null
    var invitedMembersCompletedCount: Int? = null
    var invitedMembersCompletedCoins: Int? = null
    var costPerSpin: Int? = null
    var secondsToNextSpins: Int? = null
    var dateToNextSpins: String? = null
    var spinnerRewards: List<AvailableFreePaywaysNetwork.SpinnerRewardsItem>? = null
    var slots: List<AvailableFreePaywaysNetwork.SlotItem>? = null
    var winCombinations: List<AvailableFreePaywaysNetwork.WinCombinationsItem>? = null
    var rewardPerLike: Int? = null
    // -1 has all 32 bits set; bit n stays set until the key at options index n has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its value is read again and the last one wins; its bit is already
      // cleared, so clearing it again changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          secondsToSaveReward = integerAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, and each later case clears the next bit up, ending with
          // 0xfffdffff for bit 17 at index 17.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dateToNextReward = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          leftDaySuperPrizeMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coinsLimit = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          doubleReward = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rewardList = listOfDailyRewardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          inviteLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          invitedMembersCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          invitedMembersCompletedCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          invitedMembersCompletedCoins = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          costPerSpin = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          secondsToNextSpins = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          dateToNextSpins = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          spinnerRewards = listOfSpinnerRewardsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          slots = listOfSlotItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          winCombinations = listOfWinCombinationsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          rewardPerLike = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // selectName gives -1 for a key not in options, and both name and value are consumed so
          // the next hasNext sees the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 has bits 0 to 17 cleared and bits 18 to 31 still set, which means all eighteen
    // keys appeared and the ordinary constructor can run. For example, an object with only
    // coins_limit and message clears bits 3 and 6, giving 0xffffffb7, so it takes the else path.
    if (mask0 == 0xfffc0000.toInt()) {
      return AvailableFreePaywaysNetwork.Details(
          secondsToSaveReward = secondsToSaveReward,
          dateToNextReward = dateToNextReward,
          leftDaySuperPrizeMessage = leftDaySuperPrizeMessage,
          coinsLimit = coinsLimit,
          doubleReward = doubleReward,
          rewardList = rewardList,
          message = message,
          inviteLink = inviteLink,
          invitedMembersCount = invitedMembersCount,
          invitedMembersCompletedCount = invitedMembersCompletedCount,
          invitedMembersCompletedCoins = invitedMembersCompletedCoins,
          costPerSpin = costPerSpin,
          secondsToNextSpins = secondsToNextSpins,
          dateToNextSpins = dateToNextSpins,
          spinnerRewards = spinnerRewards,
          slots = slots,
          winCombinations = winCombinations,
          rewardPerLike = rewardPerLike
          )
    } else {
      // Some properties were absent: the synthetic constructor fills them with their defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailableFreePaywaysNetwork.Details> =
          this.constructorRef ?: AvailableFreePaywaysNetwork.Details::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, List::class.java, List::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the Int parameter, and each bit still set makes the matching parameter take
      // its default. In the example above, every property except coinsLimit and message is
      // defaulted. The final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
          secondsToSaveReward,
          dateToNextReward,
          leftDaySuperPrizeMessage,
          coinsLimit,
          doubleReward,
          rewardList,
          message,
          inviteLink,
          invitedMembersCount,
          invitedMembersCompletedCount,
          invitedMembersCompletedCoins,
          costPerSpin,
          secondsToNextSpins,
          dateToNextSpins,
          spinnerRewards,
          slots,
          winCombinations,
          rewardPerLike,
          mask0,
          null)
    }
  }

  /**
   * A null value throws instead of writing JSON null; the message points to nullSafe() as the way
   * to accept null.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableFreePaywaysNetwork.Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen names are written in options order, each through the same adapter fromJson
    // uses. Whether a name with a null value reaches the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("seconds_to_save_reward")
    integerAdapter.toJson(writer, value_.secondsToSaveReward)
    writer.name("date_to_next_reward")
    stringAdapter.toJson(writer, value_.dateToNextReward)
    writer.name("left_day_super_prize_message")
    stringAdapter.toJson(writer, value_.leftDaySuperPrizeMessage)
    writer.name("coins_limit")
    integerAdapter.toJson(writer, value_.coinsLimit)
    writer.name("double_reward")
    booleanAdapter.toJson(writer, value_.doubleReward)
    writer.name("reward_list")
    listOfDailyRewardAdapter.toJson(writer, value_.rewardList)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("invite_link")
    stringAdapter.toJson(writer, value_.inviteLink)
    writer.name("invited_members_count")
    integerAdapter.toJson(writer, value_.invitedMembersCount)
    writer.name("invited_members_completed_count")
    integerAdapter.toJson(writer, value_.invitedMembersCompletedCount)
    writer.name("invited_members_completed_coins")
    integerAdapter.toJson(writer, value_.invitedMembersCompletedCoins)
    writer.name("cost_per_spin")
    integerAdapter.toJson(writer, value_.costPerSpin)
    writer.name("seconds_to_next_spins")
    integerAdapter.toJson(writer, value_.secondsToNextSpins)
    writer.name("date_to_next_spins")
    stringAdapter.toJson(writer, value_.dateToNextSpins)
    // spinnerRewards goes out under "rewards", matching options index 14, so the written JSON
    // reads back into the same property.
    writer.name("rewards")
    listOfSpinnerRewardsItemAdapter.toJson(writer, value_.spinnerRewards)
    writer.name("slots")
    listOfSlotItemAdapter.toJson(writer, value_.slots)
    writer.name("win_combinations")
    listOfWinCombinationsItemAdapter.toJson(writer, value_.winCombinations)
    writer.name("reward_per_like")
    integerAdapter.toJson(writer, value_.rewardPerLike)
    writer.endObject()
  }

  /**
   * The capacity 57 equals the built length: 21 characters for "GeneratedJsonAdapter(", 35 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter").append('(').append("AvailableFreePaywaysNetwork.Details")
          .append(')')
    }
}
