package com.bratevan.net.mvp.presenters

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.rest.RestService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import com.bratevan.net.mvp.views.SettingsChangeEmailView
import java.lang.reflect.Proxy
import java.util.Collections
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Changing my e-mail: a taken address is refused under the field, a free one is saved unverified. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ChangeEmailTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aFreeAddressReplacesMineAfterATakenOneIsRefused() {
        val me = network.signIn()
        val other = network.newMember("Alex")
        network.backend.state.lock.withLock { other.email = "alex@example.com"; me.emailVerified = 1 }
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val news = mutableListOf<GlobalNewsDataSource.GlobalNews>()
        network.news.observeNews().subscribe { news += it }
        val presenter = SettingsChangeEmailPresenter(network.news)
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsChangeEmailView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                else -> { calls += method.name + args?.toList().orEmpty(); null }
            }
        } as SettingsChangeEmailView)

        presenter.changeEmail("alex@example.com")
        await { calls.any { it.startsWith("showEmailError") } }
        assertEquals(emptyList<Any>(), news)

        presenter.changeEmail("dana@example.com")
        await { "onEmailChanged[dana@example.com]" in calls }
        assertTrue(news.single() is UpdatedMyProfileDataNews)
        assertEquals("dana@example.com" to 0, network.backend.state.lock.withLock { me.email to me.emailVerified })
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
