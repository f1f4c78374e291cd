/*
 * Sends a gift through RestService against TestNetwork's backend and checks the reply, the balance
 * and the backend's record of gifts. After a sign-in, the app is pointed at the test network, and
 * the member's balance is set to the price of the first gift plus 5. The first send must succeed
 * and leave 5 coins. The second send must be refused, leaving the balance as it was.
 */
package com.bratevan.net.mvp.presenters

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.rest.RestService
import belrevia.core.utils.rest.models.my_profile.SendGiftModel
import belrevia.stub.backend.BackendState
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A gift sent through the gift dialog's REST call (H2): its coins are taken; short of coins it is refused. */
@RunWith(RobolectricTestRunner::class)
class SendGiftTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so every test starts its own network; tearDown
     * stops it.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aGiftTakesItsCoinsButNotWithTooFewCoins() {
        val me = network.signIn()
        // This call comes after signIn and before RestService.getInstance, so the REST calls below
        // go to the test backend.
        network.useAppNetwork()
        val lena = network.newMember("Lena", 2)
        val rose = BackendState.GIFTS.first()
        // With a rose priced at p, the balance is p + 5: the first send leaves exactly 5, which is
        // short of a second rose.
        network.backend.state.lock.withLock { me.balance = rose.price + 5 }
        val rest = RestService.getInstance(context)

        // execute() runs the call synchronously on the test thread, so no looper has to be
        // drained.
        val sent = rest.sendGift(rose.id, lena.id, rose.price).execute().body() as SendGiftModel
        assertEquals("success", sent.alertCode)
        assertEquals(5, sent.balance)
        assertEquals(listOf(rose.id), network.backend.state.gifts.filter { it.from == me.id && it.to == lena.id }.map { it.giftId })

        val refused = rest.sendGift(rose.id, lena.id, rose.price).execute().body() as SendGiftModel
        assertEquals("not_enough_coins", refused.alertCode)
        // After the refusal, the backend's balance is still the 5 left by the first send.
        assertEquals(5, me.balance)
    }
}
