package com.bratevan.net.mvp.presenters

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository
import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost
import belrevia.core.utils.rest.RestService
import com.bratevan.net.data.application.SystemSettingsDataStoreFactory
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule
import com.bratevan.net.mvp.views.InvisibleMemberDialogView
import java.lang.reflect.Proxy
import java.util.Collections
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Becoming invisible: refused without the coins of the chosen period, paid for with them. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class InvisibleModeTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theChosenPeriodIsPaidWithCoins() {
        val me = network.signIn()
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val presenter = InvisibleMemberDialogPresenter(
            InvisibleMemberModule().provideInvisibleMemberInteractor(
                PrivateApplicationSettingsRepository(SystemSettingsDataStoreFactory(context)), SchedulersProvider()
            ),
            network.news,
            SchedulersProvider(),
        )
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InvisibleMemberDialogView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                else -> { calls += method.name; null }
            }
        } as InvisibleMemberDialogView)
        await { "showPrices" in calls }
        val week = presenter.servicePrices.map { it as InvisibleCost }.single { it.serviceId == 2 }

        presenter.requestMakeInvisible(week.serviceId!!)
        await { "showMessageDialog" in calls }
        assertFalse(network.backend.state.lock.withLock { me.invisible })

        network.backend.state.lock.withLock { me.balance = 60 }
        presenter.requestMakeInvisible(week.serviceId!!)
        await { "showSuccess" in calls }
        assertTrue(network.backend.state.lock.withLock { me.invisible })
        assertEquals(10, network.backend.state.lock.withLock { me.balance })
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
