/*
 * Models the GetAvailableFreePayways answer: items holds one Item per free payway, with its
 * counters on the Item and the payway-specific data in a nested Details. Every field is nullable
 * with a null default, so a key the server leaves out stays null. SpinnerRewardsItem, SlotItem and
 * WinCombinationsItem have generated adapters, and the enum SpinnerItemType maps the lower-case
 * type strings.
 */
package belrevia.core.network.api.member_get_coins.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

/**
 * The free ways to earn coins. Item and Details carry both the older keys of their generated
 * adapters and the keys the payway mapping reads, so they are parsed by reflection.
 */
class AvailableFreePaywaysNetwork(

		@Json(name = "items") val items: List<Item>? = null,

		) : NetworkBase() {

	/**
	 * Some values arrive under two keys, such as coins and reward_coins, left_for_today and
	 * remaining, or date_to_next_reward and next_reward_at. Each key fills its own field and
	 * nothing here merges them, so code reading an Item has to look at both.
	 */
	class Item(
			@Json(name = "payment_method") val paymentMethod: String? = null,
			@Json(name = "order") val order: Int? = null,
			@Json(name = "coins") val coins: Int? = null,
			@Json(name = "left_for_today") val leftForToday: Int? = null,
			@Json(name = "daily_limit") val dailyLimit: Int? = null,
			@Json(name = "today_liked") val todayLiked: Int? = null,
			@Json(name = "date_to_next_reward") val dateToNextReward: String? = null,
			@Json(name = "details") val details: Details? = null,
			@Json(name = "type") val type: String? = null,
			@Json(name = "reward_coins") val rewardCoins: Int? = null,
			@Json(name = "remaining") val remaining: Int? = null,
			@Json(name = "next_reward_at") val nextRewardAt: String? = null,
			@Json(name = "free_like_count") val freeLikeCount: Int? = null,
			@Json(name = "free_send_message") val freeSendMessage: Int? = null
	)

	/**
	 * One shape serves every payway, so most fields are null for any given item. The JSON key
	 * rewards fills spinnerRewards, a list of SpinnerRewardsItem, while reward_list and
	 * daily_rewards are both lists of DailyReward.
	 */
	class Details(
			@Json(name = "seconds_to_save_reward") val secondsToSaveReward: Int? = null,
			@Json(name = "date_to_next_reward") val dateToNextReward: String? = null,
			@Json(name = "left_day_super_prize_message") val leftDaySuperPrizeMessage: String? = null,
			@Json(name = "coins_limit") val coinsLimit: Int? = null,
			@Json(name = "double_reward") val doubleReward: Boolean? = null,
			@Json(name = "reward_list") val rewardList: List<DailyReward>? = null,
			@Json(name = "message") val message: String? = null,
			@Json(name = "invite_link") val inviteLink: String? = null,
			@Json(name = "invited_members_count") val invitedMembersCount: Int? = null,
			@Json(name = "invited_members_completed_count") val invitedMembersCompletedCount: Int? = null,
			@Json(name = "invited_members_completed_coins") val invitedMembersCompletedCoins: Int? = null,
			@Json(name = "cost_per_spin") val costPerSpin: Int? = null,
			@Json(name = "seconds_to_next_spins") val secondsToNextSpins: Int? = null,
			@Json(name = "date_to_next_spins") val dateToNextSpins: String? = null,
			@Json(name = "rewards") val spinnerRewards: List<SpinnerRewardsItem>? = null,
			@Json(name = "slots") val slots: List<SlotItem>? = null,
			@Json(name = "win_combinations") val winCombinations: List<WinCombinationsItem>? = null,
			@Json(name = "reward_per_like") val rewardPerLike: Int? = null,
			@Json(name = "rewarded_at") val rewardedAt: String? = null,
			@Json(name = "daily_rewards") val dailyRewards: List<DailyReward>? = null,
			@Json(name = "referral_text") val referralText: String? = null,
			@Json(name = "referral_code") val referralCode: String? = null,
			@Json(name = "invited") val invited: Int? = null,
			@Json(name = "invited_cash_back_completed") val invitedCashBackCompleted: Int? = null,
			@Json(name = "reward_coins_invited_cash_back_received") val rewardCoinsInvitedCashBackReceived: Int? = null,
			@Json(name = "free_like_limit") val freeLikeLimit: Int? = null,
			@Json(name = "spin_price") val spinPrice: Int? = null,
			@Json(name = "spin_double_coins_on_purchase") val spinDoubleCoinsOnPurchase: Boolean? = null,
			@Json(name = "time_until_free_spin") val timeUntilFreeSpin: Int? = null,
			@Json(name = "free_spin_available_at") val freeSpinAvailableAt: String? = null
	)

	/**
	 * claimed is read as an Int, so a JSON true or false in that key makes Moshi throw instead of
	 * giving a number.
	 */
	class DailyReward(
			@Json(name = "coins") val coins: Int? = null,
			@Json(name = "day") val day: Int? = null,
			@Json(name = "claimed") val claimed: Int? = null
	)

	/**
	 * value is a String; Moshi's string reading also accepts a JSON number there and returns its
	 * text.
	 */
	@JsonClass(generateAdapter = true)
	class SpinnerRewardsItem(
			@Json(name = "id") val id: Int? = null,
			@Json(name = "value") val value: String? = null,
			@Json(name = "type") val type: SpinnerItemType? = null
	)

	@JsonClass(generateAdapter = true)
	class SlotItem(
			@Json(name = "id") val id: Int? = null,
			@Json(name = "image") val image: String? = null
	)

	@JsonClass(generateAdapter = true)
	class WinCombinationsItem(
			@Json(name = "combination") val combination: String? = null,
			@Json(name = "coins") val coins: Int? = null,
			@Json(name = "slot_images") val slotImages: List<String>? = null
	)

	enum class SpinnerItemType {
		@Json(name = "coins") Coins,
		@Json(name = "spins") Spins
	}
}
