package belrevia.feature.profile.api.domain.profile_store

import com.bratevan.module_injector.BaseAPI

/**
 * Callers depend on this contract, not on how ProfileStore is built.
 */
interface ProfileFeatureApi: BaseAPI {
    fun getProfileStore(): ProfileStore
}
