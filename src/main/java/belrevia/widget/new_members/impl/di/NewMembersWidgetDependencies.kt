/*
 * Lists what the new-members widget feature needs from the host app; Dagger treats each method as
 * a provider for NewMembersWidgetComponent, and NewMembersWidgetModule passes every one except
 * receiverClass into the data source it builds.
 */
package belrevia.widget.new_members.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus

interface NewMembersWidgetDependencies : BaseDependencies {
    /**
     * Persisted widget status, handed to the data source as widgetDataStore.
     */
    fun widgetDataStore(): DataStore<NewMembersWidgetStatus>
    fun apiService(): NewMembersWidgetApiService
    fun globalNewsDataSource(): GlobalNewsDataSource
    fun receiverClass(): Class<*>
    fun dispatchersProvider(): DispatchersProvider
    fun context(): Context
    /**
     * Application-wide coroutine scope, given to the data source alongside dispatchersProvider, so
     * its work is not tied to a single receiver or screen.
     */
    fun applicationCoroutineScope(): ApplicationCoroutineScope
    fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun searchCriteriaDataSource(): SearchCriteriaDataSource
}
