package belrevia.core.network.api.domain.models.settings

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * The member's settings blocks; only the envelope is read in this program.
 */
class GetMySettingsResultNetwork : StatusResponseNetwork()
