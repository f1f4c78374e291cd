/*
 * Display state built from each store state, empty by default.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

class UiData(
    val adItem: AdGroupEntity.Item? = null,
    private val closeable: Boolean = false,
)
