/*
 * Exposes the edit property store through the module injector's API interface.
 */
package belrevia.feature.my_profile_api.domain.edit_property_store

import com.bratevan.module_injector.BaseAPI

interface EditPropertyFeatureApi : BaseAPI {
    val editPropertyStore: EditPropertyStore
}
