/*
 * Checks that the social-network photo adapter keeps a selection with the photo rather than with
 * the row showing it. Two holders are created and bound by hand, the first row is tapped, and the
 * rows are then rebound to each other's photos as a scroll would do. The test registers itself on
 * the default EventBus only around the taps, so posted collects just the selection events those
 * two clicks produce, in order.
 */
package com.bratevan.net.adapters

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.mvp.events.AddSocialNetworkPhotoSelectEvent
import com.bratevan.net.mvp.events.AddSocialNetworkPhotoSelectEvent.SelectionState
import com.bratevan.net.mvp.models.facebook.photos.Photo
import date123.me.dating.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding photos from a social network: the rows of its album's photos and their selection. */
@RunWith(RobolectricTestRunner::class)
class SocialNetworkPhotoPickTest {

    private val posted = mutableListOf<SelectionState>()

    @Subscribe
    fun onSelect(event: AddSocialNetworkPhotoSelectEvent) {
        posted += event.selectionState
    }

    @Test
    fun aRowReusedForASelectedPhotoShowsItSelectedAndATapUnselectsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photos = (1..2).map { Photo("$it", "http://127.0.0.1/$it.png", 720, "facebook", "1") }
        val adapter = SocialNetworkPhotoItemAdapter_.newInstance(activity).apply { addItems(photos) }
        val list = RecyclerView(activity)
        val first = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 0) }
        val second = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1) }
        EventBus.getDefault().register(this)
        try {
            // This tap selects photo 0 while this row still shows it, posting SELECTED.
            first.view.performClick()
            // the list scrolls the first photo off and back: its row now shows the second, the other row the first
            adapter.onBindViewHolder(first, 1)
            adapter.onBindViewHolder(second, 0)
            assertEquals(View.GONE, first.view.findViewById<View>(R.id.overlay_selected).visibility)
            assertEquals(View.VISIBLE, second.view.findViewById<View>(R.id.overlay_selected).visibility)
            // Tapping the row that now shows photo 0 must unselect it and post UNSELECTED, which
            // shows that the selection follows the photo.
            second.view.performClick()
        } finally {
            // Unregistering in finally keeps this instance off the process-wide default bus even
            // when an assertion fails.
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf(SelectionState.SELECTED, SelectionState.UNSELECTED), posted)
    }
}
