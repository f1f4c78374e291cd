/*
 * Models an ad group as a status, an optional display type and a list of weighted items. Each
 * item's type carries either a regular code and placement or a full promo payload. pickItem hands
 * the weighted draw to pickRandomWeighted, which is defined as an extension function elsewhere in
 * this package.
 */
package belrevia.feature.advertising.api.domain.models

import belrevia.core.utils.domain.models.promo.PromoTarget
import java.util.Date

data class AdGroupEntity(
    val displayType: DisplayType? = null,
    val status: Status = Status.Disabled,
    val items: List<Item>? = null,
) {
    /**
     * Returns null when the group is disabled or when items is null; otherwise it returns one
     * item, drawn with a chance proportional to its probability.
     */
    fun pickItem() = when (status) {
        Status.Disabled -> null
        Status.Enabled -> items?.pickRandomWeighted()
    }

    fun isEnabled(): Boolean = status == Status.Enabled

    sealed class DisplayType {
        data class ByFrequency(val startPositionIndex: Int, val frequency: Int) : DisplayType()
        data class Fixed(val probability: Int) : DisplayType()
    }

    /**
     * probability serves as the item's weight in every draw, and createdTime defaults to the
     * moment the item is constructed.
     */
    data class Item(
        val type: Type = Type.None,
        val probability: Int = 0,
        val createdTime: Long = Date().time,
    )

    sealed class Type {
        data object None : Type()

        data class Regular(
            val code: String,
            val placement: String,
        ) : Type()

        data class Promo(
            val id: Int,
            val title: String,
            val shortTitle: String,
            val description: String,
            val buttonTitle: String,
            val target: PromoTarget,
            val backgroundUrl: String,
            val backgroundColors: List<Triple<Int, Int, Int>>,
            val buttonBackgroundColors: List<Triple<Int, Int, Int>>,
            val buttonTextColor: Triple<Int, Int, Int>?,
            val icon: PromoIcon,
            val countDownTimer: Long,
        ) : Type()
    }

    sealed class PromoIcon {
        data object None : PromoIcon()
        data class Static(val url: String) : PromoIcon()
        data class Animation(val url: String) : PromoIcon()
    }

    sealed class Status {
        data object Disabled : Status()
        data object Enabled : Status()
    }
}
