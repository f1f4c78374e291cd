package belrevia.feature.profile.impl.presentation.profile

import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType

/**
 * A voted poll: the question with the member's answer as a chip.
 */
typealias ProfileQuestionUIData = GroupType
