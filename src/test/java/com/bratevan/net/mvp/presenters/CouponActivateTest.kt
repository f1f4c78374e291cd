package com.bratevan.net.mvp.presenters

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.rest.RestService
import belrevia.core.utils.rest.models.CouponModel
import com.bratevan.net.mvp.views.CouponActivateView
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

/** A coupon credits its coins once; the same coupon again is refused with the server's message. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class CouponActivateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aCouponCountsOnce() {
        val me = network.signIn()
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val results = Collections.synchronizedList(mutableListOf<CouponModel>())
        val presenter = CouponActivatePresenter()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CouponActivateView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "showActivateResult" -> { results += args[0] as CouponModel; null }
                else -> null
            }
        } as CouponActivateView)

        presenter.activateCoupon("welcome")
        await { results.size == 1 }
        presenter.activateCoupon("welcome")
        await { results.size == 2 }

        assertEquals(listOf("success", "wrong_code"), results.map { it.alertCode })
        assertEquals("This coupon is already used", results[1].alertMessage)
        assertEquals(50, network.backend.state.lock.withLock { me.balance })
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
