package belrevia.feature.profile.impl.presentation.profile

import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType

/**
 * A row of a profile block: chips of values or a title with text.
 */
typealias PropertyItemUI = GroupType
