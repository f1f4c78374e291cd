/*
 * Describes a gift that maps snake_case keys to its properties for both Gson and Moshi and can be
 * parceled through Parceler. Every constructor parameter has a default. That gives the no-argument
 * constructor that parcel reading calls before it fills fields by reflection.
 */
package belrevia.core.utils.domain.models.my_profile.gifts

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.utils.domain.models.my_profile.User
import org.parceler.Parcel

@Parcel
@JsonClass(generateAdapter = true)
class Gift(
  @SerializedName("sender_member_id")
  @Json(name = "sender_member_id")
  val senderMemberId: Int? = null,
  @SerializedName("recipient_member_id")
  @Json(name = "recipient_member_id")
  val recipientMemberId: Int? = null,
  @SerializedName("gift_date")
  @Json(name = "gift_date")
  val giftDate: String? = null,
  @SerializedName("gift_icon")
  @Json(name = "gift_icon")
  val giftIcon: String? = null,
  @SerializedName("gift_title")
  @Json(name = "gift_title")
  val giftTitle: String? = null,
  @SerializedName("gift_visibility")
  @Json(name = "gift_visibility")
  val giftVisibility: String? = null,
  @SerializedName("gift_order")
  @Json(name = "gift_order")
  val giftOrder: Int? = null,
  @SerializedName("user")
  @Json(name = "user")
  val user: User? = null,
  var localIcon: Int = 0,
  var addGiftMode: Boolean = false
) {

  /**
   * Builds an entry in add-gift mode. Every field with a serialized name stays null, localIcon
   * takes the given value and addGiftMode becomes true.
   */
  constructor(icon: Int): this(){
    localIcon = icon
    addGiftMode = true
  }

  /**
   * These are the giftVisibility values "private" and "public" that other code can compare
   * against.
   */
  companion object {
    const val GIFT_VISIBILITY_PRIVATE_KEY = "private"
    const val GIFT_VISIBILITY_PUBLIC_KEY = "public"
  }
}
