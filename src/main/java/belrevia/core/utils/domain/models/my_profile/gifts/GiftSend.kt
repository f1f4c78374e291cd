package belrevia.core.utils.domain.models.my_profile.gifts

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel

/**
 * A gift that can be sent; targetGender limits who may receive it.
 */
@Parcel
@JsonClass(generateAdapter = true)
class GiftSend(
    @SerializedName("id")
    @Json(name = "id")
    val id: Int? = null,

    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,

    @SerializedName("icon")
    @Json(name = "icon")
    val icon: String? = null,

    @SerializedName("target_gender")
    @Json(name = "target_gender")
    val targetGender: Int? = null,

    @SerializedName("category_id")
    @Json(name = "category_id")
    val categoryId: Int? = null,

    @SerializedName("price")
    @Json(name = "price")
    val price: Int? = null,

    @SerializedName("private_price")
    @Json(name = "private_price")
    val privatePrice: Int? = null
)
