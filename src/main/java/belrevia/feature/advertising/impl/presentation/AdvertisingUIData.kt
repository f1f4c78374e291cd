/*
 * Pairs an optional ad item, which may be null, with its target placement.
 */
package belrevia.feature.advertising.impl.presentation

import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement

data class AdvertisingUIData(
    val adItem: AdGroupEntity.Item?,
    val placement: Placement
)
