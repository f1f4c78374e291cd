package belrevia.feature.my_profile_impl.presentation.edit_property.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Dependencies the component needs from outside: profile data, dispatchers, app-wide news and
 * global routing. The holder fetches an instance from the context's dependency registry and casts
 * it to this type.
 */
interface EditPropertyDependencies : BaseDependencies {
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getDispatchersProvider(): DispatchersProvider
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getGlobalRouting(): GlobalRouting
}
