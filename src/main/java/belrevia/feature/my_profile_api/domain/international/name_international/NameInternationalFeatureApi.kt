/*
 * Module API that hands out a NameInternationalStore through the BaseAPI contract.
 */
package belrevia.feature.my_profile_api.domain.international.name_international

import com.bratevan.module_injector.BaseAPI

interface NameInternationalFeatureApi : BaseAPI {

    fun getStore(): NameInternationalStore
}
