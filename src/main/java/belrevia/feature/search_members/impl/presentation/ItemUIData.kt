/*
 * Models the rows of the search results list as two immutable variants, a member card and a promo
 * banner, each carrying a list key and a content type.
 */
package belrevia.feature.search_members.impl.presentation

import androidx.compose.runtime.Immutable
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.impl.presentation.PromoBackground

@Immutable
sealed class ItemUIData(val key: String, val contentType: Int) {
    /**
     * The "member_" and "promo_" prefixes keep a member and a promo with the same id from sharing
     * a key; members use content type 0, promos 1.
     */
    @Immutable
    data class Member(
        val userId: Int,
        val placeholderSilhouetteResId: Int,
        val gender: Gender,
        val title: String,
        val photoUrls: List<String>,
        val photoCounter: Int,
        val distance: String,
        val isVerified: Boolean,
        val isFavorite: Boolean,
        val isOnline: Boolean
    ) : ItemUIData("member_$userId", 0)

    @Immutable
    data class Promo(
        val id: String,
        val target: PromoTarget,
        val imageUrl: String,
        val lottieUrl: String,
        val text: String,
        val promoBackground: PromoBackground
    ) : ItemUIData("promo_$id", 1)
}
