/*
 * Checks the gifts feature's random gift store against TestNetwork. Once the member is signed in,
 * the store loads the stub backend's gifts on its own, and the test polls its state. A second test
 * builds the Dagger component directly and checks that it hands out one store instance.
 */
package belrevia.feature.gifts

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.State.GiftsDataStatus
import belrevia.feature.gifts.impl.di.DaggerGiftsFeatureComponent
import belrevia.feature.gifts.impl.di.GiftsFeatureComponent
import belrevia.feature.gifts.impl.di.GiftsFeatureDependencies
import belrevia.stub.backend.BackendState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The random gift offered on a profile photo is one of the server's gifts. */
@RunWith(RobolectricTestRunner::class)
class RandomGiftPricesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theStoreOffersTheServersGifts() {
        network.signIn()
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // The dependencies wire the gifts API to the stub backend and give the store its own
        // application scope.
        val store = GiftsFeatureComponent.getOrCreateComponent(object : GiftsFeatureDependencies {
            override val giftsApiService: GiftsApiService = network.retrofit.create(GiftsApiService::class.java)
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
        }).randomGiftStore

        // Starts at Loading, so if the loop never sees a change, the cast below fails.
        var status: GiftsDataStatus = GiftsDataStatus.Loading
        for (i in 0 until 2400) {
            // Runs what is posted to the main looper before each read of the state.
            shadowOf(Looper.getMainLooper()).idle()
            status = store.state.giftsDataStatus
            if (status != GiftsDataStatus.Loading) break
            Thread.sleep(25)
        }
        // A ClassCastException here means the store ended in a status other than Success, or was
        // still Loading.
        val gifts = (status as GiftsDataStatus.Success).items
        // The same ids, in the same order as BackendState.GIFTS.
        assertEquals(BackendState.GIFTS.map { it.id }, gifts.map { it.giftId })
        assertTrue(gifts.all { it.iconUrl.startsWith("http") })
    }

    @Test
    fun theComponentKeepsOneStore() {
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // Built straight from the Dagger builder rather than through getOrCreateComponent, and
        // without signing in.
        val component = DaggerGiftsFeatureComponent.builder().setDependencies(object : GiftsFeatureDependencies {
            override val giftsApiService: GiftsApiService = network.retrofit.create(GiftsApiService::class.java)
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
        }).build()

        // Two reads of randomGiftStore must return the very same object.
        assertSame(component.randomGiftStore, component.randomGiftStore)
    }
}
