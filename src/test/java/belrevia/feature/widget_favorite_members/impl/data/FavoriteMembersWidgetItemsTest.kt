/*
 * Seeds the backend with six members who each sent the signed-in member a message, five of whom
 * become favourites. It checks that the items from getWidgetMembers and toWidgetItems are four of
 * those favourites, each with its own name.
 */
package belrevia.feature.widget_favorite_members.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService
import belrevia.stub.backend.Message
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourite-members widget lists at most four of the member's favourite contacts, and no one else. */
@RunWith(RobolectricTestRunner::class)
class FavoriteMembersWidgetItemsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theWidgetListsOnlyFavouriteContacts() = runBlocking {
        val me = network.signIn()
        val state = network.backend.state
        // Member i's message is i seconds old, so Man0 holds the newest message yet is the only
        // one not made a favourite; drop(1) leaves him out of the expected list.
        val favourites = state.lock.withLock {
            (0 until 6).map { i ->
                network.newMember("Man$i").also { man ->
                    state.messages += Message(state.nextId(), man.id, me.id, "Hi", "text", System.currentTimeMillis() - i * 1000L)
                    if (i != 0) state.favorites += me.id to man.id
                }
            }.drop(1)
        }

        // getOrThrow fails the test on any error result.
        val items = network.retrofit.create(FavoriteMembersWidgetApiService::class.java).getWidgetMembers()
            .getOrThrow()
            .toWidgetItems(context)

        assertEquals(4, items.size)
        assertTrue(favourites.map { it.id }.containsAll(items.map { it.id }))
        // Names are matched by id, so each item must carry that member's own name.
        items.forEach { item -> assertEquals(favourites.single { it.id == item.id }.name, item.name) }
    }
}
