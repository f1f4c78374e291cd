/*
 * Exposes a SimilarUsersStore through the module injector's BaseAPI contract.
 */
package belrevia.feature.profile.api.domain.similar_users

import com.bratevan.module_injector.BaseAPI

interface SimilarUsersFeatureApi : BaseAPI {

    fun similarUsersStore(): SimilarUsersStore
}
