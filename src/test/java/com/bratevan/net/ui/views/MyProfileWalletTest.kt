/*
 * Builds MyProfileControlView_ on the application context and sets the coin count to 100, then to
 * 1. After each call it checks the balance title's exact text, so both the plural and the singular
 * wording are pinned.
 */
package com.bratevan.net.ui.views

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import date123.me.dating.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My profile's wallet row counts the coins in words, for one coin and for many. */
@RunWith(RobolectricTestRunner::class)
class MyProfileWalletTest {

    @Test
    fun theWalletRowNamesTheCoins() {
        val view = MyProfileControlView_(ApplicationProvider.getApplicationContext(), null)
        view.onFinishInflate()
        val title = view.findViewById<TextView>(R.id.balance_title_text)

        view.setCoins(100)
        assertEquals("In your wallet: 100 coins", title.text.toString())
        view.setCoins(1)
        assertEquals("In your wallet: 1 coin", title.text.toString())
    }
}
