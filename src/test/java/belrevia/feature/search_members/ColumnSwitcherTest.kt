/*
 * Tests the column switcher in two parts: the MVIKotlin store from ColumnSwitcherStoreFactory, run
 * against the test network, and the ColumnSwitcherDialog composable. The store's profile source is
 * a reflective proxy. It records each setColumnType argument in `set` and answers getMyProfile
 * with the last one recorded, or ThreeColumn before any; every other call gets null. Store checks
 * poll through `await`. The dialog is mounted in a Robolectric ComponentActivity and clicked by
 * content description.
 */
package belrevia.feature.search_members

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import belrevia.feature.search_members.impl.presentation.column_switcher.ColumnSwitcherDialog
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.UiData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The results grid's column count: the dialog's choices pick it, a new choice is kept on the member's settings, the same one sends nothing. */
@RunWith(RobolectricTestRunner::class)
class ColumnSwitcherTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started as the instance is made; JUnit makes one instance per test, so each test gets its
     * own network, which tearDown stops.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Polls for up to 60 s, idling Robolectric's main looper so work posted there runs while the
     * test thread waits. It returns the state even on timeout, leaving the failure to the
     * assertions that follow.
     */
    private fun ColumnSwitcherStore.await(check: (ColumnSwitcherStore.State) -> Boolean): ColumnSwitcherStore.State {
        val end = System.currentTimeMillis() + 60_000
        while (!check(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun aNewColumnCountIsSavedAndTheSameOneIsNot() {
        val me = network.signIn()
        val set = mutableListOf<MyProfile.ColumnType>()
        val api = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        val store = ColumnSwitcherStoreFactory(
            DefaultStoreFactory(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, args ->
                if (method.name == "setColumnType") set += args[0] as MyProfile.ColumnType
                if (method.name == "getMyProfile") MyProfile.empty().copy(columnType = set.lastOrNull() ?: MyProfile.ColumnType.ThreeColumn) else null
            } as MyProfileDataSource,
            api,
            network.news,
            DispatchersProviderImpl(),
        ).create()

        store.accept(ColumnSwitcherStore.Intent.ChangeColumnType(MyProfile.ColumnType.TwoColumn))
        // One change records TwoColumn twice in `set`, so the wait is for two entries and for
        // loading to finish.
        store.await { set.size == 2 && !it.isLoading }
        assertEquals("2", me.settings["app_default_search_cols"])
        assertEquals(listOf(MyProfile.ColumnType.TwoColumn, MyProfile.ColumnType.TwoColumn), set)
        assertEquals(MyProfile.ColumnType.TwoColumn, store.state.columnType)

        // A marker on the server: any request sent for the repeated choice would overwrite it.
        me.settings["app_default_search_cols"] = "unchanged"
        store.accept(ColumnSwitcherStore.Intent.ChangeColumnType(MyProfile.ColumnType.TwoColumn))
        // A request that is not sent cannot be awaited, so the looper is drained ten times over
        // about half a second instead.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("unchanged", me.settings["app_default_search_cols"])
        assertEquals(2, set.size)

        // What the app loads as it starts again holds the new choice.
        store.accept(ColumnSwitcherStore.Intent.ChangeColumnType(MyProfile.ColumnType.ThreeColumn))
        store.await { set.size == 4 && !it.isLoading }
        // The settings map holds the count as a string, but the profile read back from the server
        // reports it as the number 3.
        assertEquals(3, runBlocking { api.taskGetMyProfile() }.getOrThrow().user?.appDefaultSearchCols)
        store.dispose()
    }

    @Test
    fun theDialogsChoicesPickTheirColumnCount() {
        val picked = mutableListOf<Int>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The current choice is Two; the third and fourth lambdas record 2 and 3.
            ColumnSwitcherDialog(UiData.ColumnCountType.Two, {}, { picked += 2 }, { picked += 3 })
        }

        compose.onNodeWithContentDescription("3").performClick()
        compose.onNodeWithContentDescription("2").performClick()
        compose.waitForIdle()
        // Clicking 2, the choice already current, still calls its lambda, so picked holds both
        // clicks in click order.
        assertEquals(listOf(3, 2), picked)
    }
}
