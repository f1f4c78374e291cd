package belrevia.core.network.api.domain.models.settings

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * The answer to a verification e-mail request; only its envelope is read.
 */
class SendVerificationEmailResultNetwork : StatusResponseNetwork()
