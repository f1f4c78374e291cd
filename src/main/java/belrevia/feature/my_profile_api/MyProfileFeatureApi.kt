package belrevia.feature.my_profile_api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.PollsDataSource
import belrevia.feature.my_profile_api.domain.old.SearchFilterData

/**
 * Exposes the profile data source, search filter data and polls through the module injector.
 */
interface MyProfileFeatureApi : BaseAPI {
    val myProfileDataSource: MyProfileDataSource
    val searchFilterData: SearchFilterData
    val pollsDataSource: PollsDataSource
}
