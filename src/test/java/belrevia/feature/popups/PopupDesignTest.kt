package belrevia.feature.popups

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.PopupsApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.news.InAppUpdateEndOfWorkNews
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.impl.data.PopupsRepositoryImpl
import belrevia.feature.popups.impl.presentation.PopupStarterImpl
import belrevia.stub.backend.Popup
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The popup the server hands out and the tariff screen its design opens. */
@RunWith(RobolectricTestRunner::class)
class PopupDesignTest {

    class DesignOne : Activity()
    class DesignTwo : Activity()
    class OtherDesign : Activity()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)
    private val dispatchers = object : DispatchersProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }
    private val dataStore = PopupDataStore(context)
    private lateinit var repository: PopupsRepositoryImpl

    @Before
    fun setUp() {
        network.start()
        repository = PopupsRepositoryImpl(
            context, network.news, network.altRetrofit.create(PopupsApiService::class.java),
            dataStore, dispatchers, ApplicationCoroutineScope(dispatchers)
        )
    }

    @After
    fun tearDown() = network.stop()

    private fun starter(): PopupStarterImpl {
        val routing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GlobalRouting::class.java)) { _, _, _ -> null } as GlobalRouting
        val lifecycle = ActivityLifecycleProcessing(context, Activity::class.java, network.preferences.persistentAppPreferencesDataSource, network.news)
        val other = OtherDesign::class.java
        return PopupStarterImpl(context, lifecycle, dataStore, repository, routing,
            DesignOne::class.java, DesignTwo::class.java, other, other, other, other, other, other, other, other, other)
    }

    @Test
    fun serverPopupOpensItsDesignOnceUpdateHasEnded() {
        val me = network.signIn()
        network.backend.state.lock.withLock { network.backend.state.popups += Popup(900L, me.id, "subscription") }

        val result = repository.fetchPopup().blockingGet()
        assertTrue(result.state is EntityWrapper.State.Success)
        val popup = result.data!!.popupItem!!
        assertEquals(900L, popup.logId)
        assertEquals(1, popup.designId)
        assertTrue(popup.popupType is PopupItem.PopupType.Subscription)

        // while the in-app update runs no popup is pending: the fallback runs, no screen opens
        var fallbacks = 0
        starter().showMarketingPopup { fallbacks++ }
        assertEquals(1, fallbacks)
        assertNull(shadowOf(context as Application).nextStartedActivity)

        network.news.sendNews(InAppUpdateEndOfWorkNews)
        starter().showMarketingPopup { fallbacks++ }
        assertEquals(1, fallbacks)
        assertEquals(DesignOne::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberWithoutASubscriptionIsOfferedTheTariffPopupOfTheServersDesignUntilDelivered() {
        network.signIn()
        network.news.sendNews(InAppUpdateEndOfWorkNews)
        network.backend.state.lock.withLock { network.backend.state.tariffDesign = 2 }

        val popup = repository.fetchPopup().blockingGet().data!!.popupItem!!
        assertEquals(2, popup.designId)
        assertTrue(popup.popupType is PopupItem.PopupType.Subscription)
        var fallbacks = 0
        starter().showMarketingPopup { fallbacks++ }
        assertEquals(0, fallbacks)
        assertEquals(DesignTwo::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)

        // delivered: the next poll offers it anew; a subscriber is offered none
        assertTrue(repository.markPopupAsDelivered(popup.logId!!).blockingGet().state is EntityWrapper.State.Success)
        assertTrue(repository.fetchPopup().blockingGet().data!!.popupItem!!.logId != popup.logId)
        network.signIn().also { network.backend.state.lock.withLock { it.abonementTill = java.time.LocalDate.now().plusDays(3) } }
        assertNull(repository.fetchPopup().blockingGet().data!!.popupItem)
    }

    @Test
    fun unknownDesignRunsFallbackAndDeliveryIsRecorded() {
        val me = network.signIn()
        network.news.sendNews(InAppUpdateEndOfWorkNews)
        dataStore.setMarketingPopup(PopupItem(5L, 99, PopupItem.PopupType.PhoneVerified, PopupItem.LossWarningType.None, null))
        var fallbacks = 0
        starter().showMarketingPopup { fallbacks++ }
        assertEquals(1, fallbacks)
        assertNull(shadowOf(context as Application).nextStartedActivity)

        network.backend.state.lock.withLock { network.backend.state.popups += Popup(901L, me.id, "subscription") }
        assertTrue(repository.markPopupAsDelivered(901L).blockingGet().state is EntityWrapper.State.Success)
        assertTrue(network.backend.state.popups.first { it.logId == 901L }.delivered)
        // a delivered popup is not handed out again
        assertNull(repository.fetchPopup().blockingGet().data!!.popupItem)
        assertFalse(repository.markPopupAsDelivered(12345L).blockingGet().state is EntityWrapper.State.Success)
    }
}
