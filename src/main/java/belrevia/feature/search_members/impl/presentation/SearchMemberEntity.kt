package belrevia.feature.search_members.impl.presentation

/**
 * A cell of the search grid: a member or a promo tile.
 */
internal typealias SearchMemberEntity = ItemUIData
