package belrevia.widget.new_members.impl.data

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponent
import belrevia.widget.new_members.api.domain.MembersWidgetStateDefinition.newMembersWidgetDataStore
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import com.bratevan.net.start.ShadowWidgetProviders
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A placed new-members widget keeps four of the men the backend finds for a woman's search. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetProviders::class])
class NewMembersWidgetDataTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aPlacedWidgetKeepsTheNewMembers() {
        network.signIn()
        val provider = ComponentName(context.packageName, "belrevia.widget.new_members.impl.presentation.medium_widget.NewMembersMediumWidgetReceiver")
        val info = AppWidgetProviderInfo().apply { this.provider = provider }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(1, info)

        val dispatchers = object : DispatchersProvider {
            override val main: CoroutineDispatcher = Dispatchers.Unconfined
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
        val scope = ApplicationCoroutineScope(dispatchers)
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@NewMembersWidgetDataTest.context
            override val applicationCoroutineScope = scope
        }).criteriaDataSource
        val widget = NewMembersWidgetDataSourceImpl(network.preferences.userAppPreferencesDataSource, network.retrofit.create(NewMembersWidgetApiService::class.java),
            criteria, context.newMembersWidgetDataStore, network.news, context, scope, dispatchers)

        // the widgets are redrawn on the main thread: the load runs beside it
        val loaded = AtomicBoolean()
        thread { runBlocking { widget.loadCachedItems() }; loaded.set(true) }
        await { loaded.get() }
        val status = runBlocking { context.newMembersWidgetDataStore.data.first() }
        val men = network.backend.state.lock.withLock { network.backend.state.members.values.filter { it.gender == 1 }.associate { it.id to it.name } }
        val items = (status as NewMembersWidgetStatus.Success).items
        assertEquals(4, items.size)
        items.forEach { assertEquals(men[it.id], it.name) }
    }
}
