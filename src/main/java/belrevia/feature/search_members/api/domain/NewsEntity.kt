package belrevia.feature.search_members.api.domain

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

/**
 * A promo tile in the search list is an item of the promo ad group.
 */
typealias NewsEntity = AdGroupEntity.Item
