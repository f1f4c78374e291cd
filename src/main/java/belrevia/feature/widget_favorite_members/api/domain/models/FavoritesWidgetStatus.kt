/*
 * Sealed set of states for the favourite-members widget, all serializable with
 * kotlinx.serialization so a state can be stored as JSON. Only Success holds items, and two other
 * states carry a message.
 */
package belrevia.feature.widget_favorite_members.api.domain.models

import belrevia.feature.widget_favorite_members.impl.domain.models.FavoriteWidgetItem
import kotlinx.serialization.Serializable

/**
 * Marking the sealed parent serializable lets the stored JSON record which subclass it came from,
 * so decoding restores the same state.
 */
@Serializable
sealed class FavoritesWidgetStatus {
    @Serializable
    data object Loading : FavoritesWidgetStatus()

    @Serializable
    data class Success(val items: List<FavoriteWidgetItem>) : FavoritesWidgetStatus()

    @Serializable
    data class NotResult(val message: String) : FavoritesWidgetStatus()

    @Serializable
    data object NeedAuth: FavoritesWidgetStatus()

    @Serializable
    data class ServiceError(val message: String) : FavoritesWidgetStatus()
}
