/*
 * Binds a MyProfileControlView_ in a Robolectric activity and taps each of five rows twice: once
 * at its button's centre and once near the left of its back view. Each listener, on a button or on
 * a back view, appends that row's button id to one shared list. The list is checked and cleared
 * after each row, so a tap caught by another row shows up as a wrong or extra id.
 */
package com.bratevan.net.ui.views

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import date123.me.dating.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My profile's control block on a phone's width: a tap on a row's button or on its row reaches that row, none other. */
@RunWith(RobolectricTestRunner::class)
class MyProfileControlRowsTest {

    @Test
    fun eachRowTakesItsOwnTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MyProfileControlView_(activity, null)
        view.onFinishInflate()
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.bind(false, 100, 21, "Place 21", false, false)
        val rows = mapOf(
            R.id.buy_abonement_button to R.id.view_back_subscription, R.id.search_position_button to R.id.view_back_search_position,
            R.id.balance_button to R.id.view_back_balance, R.id.member_bold_button to R.id.view_back_member_bold,
            R.id.member_invisible_button to R.id.view_back_member_invisible,
        )
        val tapped = mutableListOf<Int>()
        rows.forEach { (button, back) ->
            view.findViewById<View>(button).setOnClickListener { tapped += button }
            view.findViewById<View>(back).setOnClickListener { tapped += button }
        }
        // Idling the main looper lets pending layout finish, so the left, top, width and height
        // read below are real positions rather than zeros.
        shadowOf(Looper.getMainLooper()).idle()

        for ((button, back) in rows) {
            val target = view.findViewById<View>(button)
            tap(view, target.left + target.width / 2f, target.top + target.height / 2f)
            val row = view.findViewById<View>(back)
            tap(view, row.left + 20f, row.top + row.height / 2f)
            // Expecting this row's button id twice accepts either of the row's own two listeners
            // for each tap, and fails if a tap reached another row or no listener at all.
            assertEquals(listOf(button, button), tapped)
            tapped.clear()
        }
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
