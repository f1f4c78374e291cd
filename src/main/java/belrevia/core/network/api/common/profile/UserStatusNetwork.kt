package belrevia.core.network.api.common.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * The answer to a favorite or block switch; only its envelope is read.
 */
class UserStatusNetwork : StatusResponseNetwork()
