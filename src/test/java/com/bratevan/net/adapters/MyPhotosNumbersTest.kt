/*
 * Checks, through a real RecyclerView under Robolectric, that the my-photos adapter in edit mode
 * numbers its three photos 1 to 3 and renumbers the remaining ones after a removal. The test fills
 * the adapter before attaching it to a three-column grid, idles the main looper so the grid lays
 * out, and reads each bound holder's number text through numbers.
 */
package com.bratevan.net.adapters

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belrevia.core.utils.domain.models.Photo
import date123.me.dating.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My photos (P4): in edit mode each photo shows its place, and a deleted photo's followers move up a place. */
@RunWith(RobolectricTestRunner::class)
class MyPhotosNumbersTest {

    @Test
    fun theNumbersFollowADelete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photos = (1..3).map { Photo(it, null, null, "http://127.0.0.1/$it.png") }
        val adapter = MyPhotosAdapter_.getInstance_(activity).apply { addItems(photos); setEditMode(true) }
        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(grid, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Idling the looper's clock lets the grid measure and lay out, so
        // findViewHolderForAdapterPosition finds a holder for each of the three positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("1", "2", "3"), numbers(grid))

        adapter.removeItem(photos[0])
        // the grid's removal animation runs on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Two photos are left and they read 1 and 2, not 2 and 3, so each number follows the
        // current position rather than the photo's original one.
        assertEquals(listOf("1", "2"), numbers(grid))
    }

    /**
     * The !! fails the test with a NullPointerException when a position has no laid-out holder,
     * for example before layout has run.
     */
    private fun numbers(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).map {
        grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.number_photo_text).text.toString()
    }
}
