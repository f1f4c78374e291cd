/*
 * Immutable snapshot of what the liked-list screen renders, built from State by
 * ViewModelTransformer. Every field has a default, so ViewModel() describes an empty, non-loading
 * screen with no placeholder, ads or paid-service block.
 */
package belrevia.feature.liked_list.impl.presentation

import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData
import belrevia.feature.liked_list.impl.presentation.composables.LikeItemData
import belrevia.feature.liked_list.impl.presentation.composables.PaidServiceData

/**
 * ViewModelTransformer leaves advertising and nativeAdvertisingOnly null when ads are disabled or
 * no distribution is configured.
 */
data class ViewModel(
    val actionBarTitle: String = "",
    val tabLikedMeTitle: String = "",
    val tabSelectedIndex: Int = 0,

    val items: List<LikeItemData> = emptyList(),
    val advertising: Map<Int, AdvertisingUIData>? = null,
    val nativeAdvertisingOnly: List<Pair<Any, AdvertisingUIData>>? = null,
    val loading: Boolean = false,
    val allItemsReceived: Boolean = false,

    val newLikesCounter: Int = 0,
    val mutualLikesCounter: Int = 0,

    val notSuccessPlaceholderData: NotSuccessPlaceholderData? = null,
    val paidServiceData: PaidServiceData? = null,

    val reportReceivedLikesViewing: Boolean = false
)
