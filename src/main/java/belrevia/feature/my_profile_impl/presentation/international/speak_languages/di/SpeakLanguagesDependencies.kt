/*
 * Lists what the host must supply so the speaking-languages component can build its store: profile
 * and global-news data sources, coroutine dispatchers and the application-wide coroutine scope.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface SpeakLanguagesDependencies : BaseDependencies {
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getDispatchersProvider(): DispatchersProvider
    fun getApplicationCoroutineScope(): ApplicationCoroutineScope
}
