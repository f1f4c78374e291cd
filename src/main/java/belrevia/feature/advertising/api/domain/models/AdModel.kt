package belrevia.feature.advertising.api.domain.models

/**
 * An ad placed in a list: one item of an ad group.
 */
typealias AdModel = AdGroupEntity.Item
