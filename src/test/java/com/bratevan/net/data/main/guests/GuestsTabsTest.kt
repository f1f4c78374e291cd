/*
 * Builds GuestsRepositoryImpl on the stub backend and checks the list behind each filter and the
 * marking of visits as seen. Visits, favourites and last-seen times are written straight into
 * backend state under its lock, then read back through the repository. The new-events counter is a
 * proxy that logs every call into countersSet and returns null. This lets the test check what the
 * repository reported, while the other two collaborators fail on any call.
 */
package com.bratevan.net.data.main.guests

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.stub.backend.Visit
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import com.bratevan.net.models.mappers.main.guests.GuestMapper
import com.bratevan.net.repositories.main.guests.GuestsRepository
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guests screen's three tabs, newest visit first, and the visits marked as seen. */
@RunWith(RobolectricTestRunner::class)
class GuestsTabsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Each counter call is logged as method name, equals sign and first argument, for example
     * updateVisits=0.
     */
    private val countersSet = mutableListOf<String>()

    @After
    fun tearDown() = network.stop()

    private fun guests(): GuestsRepository = GuestsRepositoryImpl(
        unused(),
        network.altRetrofit.create(GuestsApiService::class.java),
        GuestMapper(),
        unused(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewEventsCounterDataStore::class.java)) { _, method, args ->
            countersSet += "${method.name}=${args?.firstOrNull()}"; null
        } as NewEventsCounterDataStore,
        network.news,
    )

    /**
     * Takes the first emission of a portion request with arguments 20 and 1 and keeps only the
     * ids, in returned order.
     */
    private fun GuestsRepository.ids(filter: GuestsFilterByUsers) =
        getGuestsPortion(filter, 20, 1).blockingFirst().data!!.first.map { it.id }

    @Test
    fun eachTabListsItsGuestsAndSeenVisitsAreMarked() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val tim = network.newMember("Tim")
        val now = System.currentTimeMillis()
        network.backend.state.lock.withLock {
            // This visit is one minute older than the second peer's, so All lists the second peer
            // first.
            network.backend.state.visits += Visit(leo.id, me.id, now - 60_000)
            network.backend.state.visits += Visit(tim.id, me.id, now)
            // The favourite pair is me and the second peer, so Favorites lists only that peer.
            network.backend.state.favorites += me.id to tim.id
            // Only the first peer was seen just now; a lastSeen of 0 keeps the second peer out of
            // VisitedRecently.
            leo.lastSeen = now
            tim.lastSeen = 0
        }
        val guests = guests()

        assertEquals(listOf(tim.id, leo.id), guests.ids(GuestsFilterByUsers.All))
        assertEquals(listOf(leo.id), guests.ids(GuestsFilterByUsers.VisitedRecently))
        assertEquals(listOf(tim.id), guests.ids(GuestsFilterByUsers.Favorites))

        assertTrue(guests.markAllGuestsAsViewed().blockingFirst().state.isSuccess)
        // Every visit aimed at me must now be flagged viewed on the backend.
        assertTrue(network.backend.state.visits.filter { it.target == me.id }.all { it.viewed })
        // After marking, the counter must be set exactly once, to zero visits.
        assertEquals(listOf("updateVisits=0"), countersSet)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
