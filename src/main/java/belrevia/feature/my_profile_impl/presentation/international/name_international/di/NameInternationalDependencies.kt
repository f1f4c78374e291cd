/*
 * Lists what the host must supply to build this feature's component: dispatchers, the profile data
 * source, an application-wide coroutine scope and the user API service.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface NameInternationalDependencies : BaseDependencies {
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val applicationCoroutineScope: ApplicationCoroutineScope
    val userApiService: UserApiService
}
