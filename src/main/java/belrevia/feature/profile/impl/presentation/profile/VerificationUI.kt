package belrevia.feature.profile.impl.presentation.profile

import belrevia.feature.profile.impl.presentation.profile.blocks.VerificationType

/**
 * A confirmed way the member verified the profile.
 */
typealias VerificationUI = VerificationType
