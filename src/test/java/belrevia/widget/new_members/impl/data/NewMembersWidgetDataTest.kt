/*
 * Runs two tests of the new-members Glance widgets with ShadowWidgetProviders. The first places a
 * medium widget and waits until Glance lists its id. It then runs
 * NewMembersWidgetDataSourceImpl.loadCachedItems on a side thread and checks that
 * newMembersWidgetDataStore holds a Success of four gender-1 backend members with their names. The
 * second binds two large and two medium widgets of different sizes and draws each from the shared
 * data store. It then redraws only the first of each kind for a new status and compares its drawn
 * width. Widget classes are reached by name through Class.forName.
 */
package belrevia.widget.new_members.impl.data

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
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
import org.robolectric.shadows.ShadowApplication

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
        // Names the medium widget's receiver; id 1 is then bound to it on the shadow
        // AppWidgetManager.
        val provider = ComponentName(context.packageName, "belrevia.widget.new_members.impl.presentation.medium_widget.NewMembersMediumWidgetReceiver")
        val info = AppWidgetProviderInfo().apply { this.provider = provider }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(1, info)
        // the launcher's update tells Glance of the placed widget, whatever earlier tests' apps left it
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        @Suppress("UNCHECKED_CAST")
        val medium = Class.forName("belrevia.widget.new_members.impl.presentation.medium_widget.NewMembersMediumWidget") as Class<GlanceAppWidget>
        // getGlanceIds is a suspend call, so each poll blocks on it; the wait ends once the medium
        // widget class has at least one id.
        await { runBlocking { GlanceAppWidgetManager(context).getGlanceIds(medium) }.isNotEmpty() }

        // Main work runs Unconfined, at once on the thread that starts or resumes it, and is never
        // posted to the main looper; io work goes to the IO pool.
        val dispatchers = object : DispatchersProvider {
            override val main: CoroutineDispatcher = Dispatchers.Unconfined
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
        // One scope serves both the criteria component and the widget data source.
        val scope = ApplicationCoroutineScope(dispatchers)
        val criteria = SearchCriteriaFeatureComponent.create(object : SearchCriteriaDependencies {
            override val searchApiService: SearchApiService = network.retrofit.create(SearchApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val context: Context = this@NewMembersWidgetDataTest.context
            override val applicationCoroutineScope = scope
        }).criteriaDataSource
        // Built on the network's user preferences, the new-members API, the criteria above and the
        // widget data store read below.
        val widget = NewMembersWidgetDataSourceImpl(network.preferences.userAppPreferencesDataSource, network.retrofit.create(NewMembersWidgetApiService::class.java),
            criteria, context.newMembersWidgetDataStore, network.news, context, scope, dispatchers)

        // the widgets are redrawn on the main thread: the load runs beside it
        val loaded = AtomicBoolean()
        // loaded is set only after loadCachedItems returns, so if it throws, the flag stays false.
        thread { runBlocking { widget.loadCachedItems() }; loaded.set(true) }
        await { loaded.get() }
        // The status the load stored, read as the data store's first value.
        val status = runBlocking { context.newMembersWidgetDataStore.data.first() }
        // Every backend member with gender 1, as id to name, read under the state lock.
        val men = network.backend.state.lock.withLock { network.backend.state.members.values.filter { it.gender == 1 }.associate { it.id to it.name } }
        val items = (status as NewMembersWidgetStatus.Success).items
        assertEquals(4, items.size)
        // A member outside that map gives null and fails the name check, so only gender-1 members
        // pass.
        items.forEach { assertEquals(men[it.id], it.name) }
    }

    /** Two large, then two medium widgets of different sizes: the first of each, redrawn alone for a new state, keeps its own size. */
    @Test
    fun aWidgetRedrawnForANewStateKeepsItsOwnSize() {
        val manager = AppWidgetManager.getInstance(context)
        // Flattens a view tree depth-first, each parent before its children.
        fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // The views the shadow manager holds as drawn for an id, or none when nothing was drawn.
        fun drawn(id: Int) = shadowOf(manager).getViewFor(id)?.let(::views).orEmpty()
        fun texts(id: Int) = drawn(id).mapNotNull { (it as? TextView)?.text?.toString() }
        // The widest layout width in the drawing, with views that have no layout params counting
        // as 0.
        fun width(id: Int) = drawn(id).maxOf { it.layoutParams?.width ?: 0 }
        // the widgets' sessions are WorkManager's work: a WorkManager of this app (not of an earlier test's) runs it in the app's default process
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        // Clears WorkManagerImpl's two static instances by reflection, so the next getInstance
        // builds one for this context.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        WorkManager.getInstance(context)
        // Large widgets get ids 11 and 12 and medium ones 21 and 22, so the two kinds never share
        // an id.
        for ((kind, first) in listOf("large_widget.NewMembersLargeWidget" to 11, "medium_widget.NewMembersMediumWidget" to 21)) {
            val name = "belrevia.widget.new_members.impl.presentation.$kind"
            val provider = ComponentName(context.packageName, name + "Receiver")
            val widget = Class.forName(name).getDeclaredConstructor().newInstance() as GlanceAppWidget
            // Writes the status to the data store every widget reads and notes the drawn texts. It
            // then updates this one id and waits for non-empty texts that differ from the note, so
            // each status drawn must change the text.
            fun redraw(id: Int, status: NewMembersWidgetStatus) {
                runBlocking { context.newMembersWidgetDataStore.updateData { status } }
                val before = texts(id)
                runBlocking { widget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(id)) }
                await { texts(id).let { it.isNotEmpty() && it != before } }
            }
            // All four size bounds get one dp value: 300 for the first widget of a kind, 200 for
            // the second.
            for ((id, dp) in listOf(first to 300, first + 1 to 200)) {
                shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { this.provider = provider })
                manager.updateAppWidgetOptions(id, Bundle().apply {
                    listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
                        AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).forEach { putInt(it, dp) }
                })
                redraw(id, NewMembersWidgetStatus.NeedAuth)
            }
            // Measured once both widgets of the kind are drawn, the 200 dp one last.
            val own = width(first)

            // Loading must draw text other than NeedAuth's for redraw's wait to end.
            redraw(first, NewMembersWidgetStatus.Loading)
            // kind names the failing widget class in the message.
            assertEquals(kind, own, width(first))
        }
    }
}
