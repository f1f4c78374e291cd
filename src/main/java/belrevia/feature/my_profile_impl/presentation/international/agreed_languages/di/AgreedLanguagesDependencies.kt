/*
 * Lists what the host must supply to build the agreed-languages component: dispatchers, an
 * application coroutine scope, and the profile and global news data sources that the module passes
 * on to the store.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface AgreedLanguagesDependencies : BaseDependencies {
    val dispatchersProvider: DispatchersProvider
    val applicationCoroutineScope: ApplicationCoroutineScope
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
}
