/*
 * Declares the four services the popup component takes from outside its graph. The component names
 * this interface as its dependency, so Dagger can feed these properties into the module's store
 * provider.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface PopupInternationalDependencies : BaseDependencies {
    val popupsApiService: PopupsApiService
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val applicationCoroutineScope: ApplicationCoroutineScope
}
