package belrevia.feature.profile.impl.presentation.profile

import belrevia.feature.profile.impl.presentation.profile.blocks.GiftBlockItem

/**
 * A gift in the profile's gifts block.
 */
typealias GiftUI = GiftBlockItem
