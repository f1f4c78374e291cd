package com.bratevan.net.mvp.presenters

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository
import belrevia.core.utils.rest.RestService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.SentGiftNews
import com.bratevan.net.data.application.SystemSettingsDataStoreFactory
import com.bratevan.net.di.sendinggift.SendingGiftModule
import com.bratevan.net.mvp.views.SendGiftView
import java.lang.reflect.Proxy
import java.util.Collections
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Sending a gift: refused without its price in coins, else paid, given and told to the app. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class SendGiftTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aGiftIsPaidWithCoins() {
        val me = network.signIn()
        val taker = network.newMember("Boris")
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val news = Collections.synchronizedList(mutableListOf<GlobalNewsDataSource.GlobalNews>())
        network.news.observeNews().subscribe { news += it }
        val presenter = SendGiftPresenter(
            SendingGiftModule().provideSendingGiftInteractor(PrivateApplicationSettingsRepository(SystemSettingsDataStoreFactory(context)), network.news),
            network.news,
            SchedulersProvider(),
        )
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SendGiftView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                else -> { calls += method.name; null }
            }
        } as SendGiftView)
        presenter.loadGifts()
        await { "showGifts" in calls }

        network.backend.state.lock.withLock { me.balance = 5 }
        presenter.sendGift(taker.id, 1, 10)
        await { "showError" in calls }
        assertEquals(0, network.backend.state.lock.withLock { network.backend.state.gifts.count { it.from == me.id } })

        network.backend.state.lock.withLock { me.balance = 25 }
        presenter.sendGift(taker.id, 1, 10)
        await { "onGiftSent" in calls }
        val given = network.backend.state.lock.withLock { network.backend.state.gifts.filter { it.from == me.id }.map { it.to to it.giftId } }
        assertEquals(listOf(taker.id to 1), given)
        assertEquals(15, network.backend.state.lock.withLock { me.balance })
        assertEquals(listOf(ChangedCoinsValueNews(15), SentGiftNews(taker.id)), news.toList())
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
