package belrevia.core.network.api.domain.models.advertising

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * The common ad configuration; only its envelope is read in this program.
 */
class CommonAdConfigNetwork : StatusResponseNetwork()
