/*
 * Lists what the host must supply to the profile feature: Android context and resources, an
 * application coroutine scope and dispatchers, the member profile and international API services,
 * and several data sources. The feature component names this interface as its dependency and reads
 * these providers to satisfy its bindings.
 */
package belrevia.feature.my_profile_impl.data.di

import android.content.Context
import android.content.res.Resources
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

/**
 * Extends BaseDependencies from the module injector library.
 */
interface MyProfileFeatureDependencies : BaseDependencies {

    fun resources(): Resources

    fun globalNewsDataSource(): GlobalNewsDataSource
    fun dispatchersProvider(): DispatchersProvider
    fun context(): Context
    fun applicationCoroutineScope(): ApplicationCoroutineScope
    fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun popupDataStore(): PopupDataStore
    fun memberProfileApiService(): MemberProfileApiServiceV2
    fun searchCriteriaDataSource(): SearchCriteriaDataSource

    fun memberInternationalApiService(): MemberInternationalApiService

}
