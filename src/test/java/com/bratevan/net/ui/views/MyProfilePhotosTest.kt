package com.bratevan.net.ui.views

import android.os.Looper
import androidx.activity.ComponentActivity
import belrevia.core.utils.domain.models.Photo
import com.bratevan.net.adapters.LoopPhotoAdapter_
import date123.me.dating.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My profile (P1): my photos show at the top of the profile, in its scrolling page. */
@RunWith(RobolectricTestRunner::class)
class MyProfilePhotosTest {

    @Test
    fun myPhotosTakeTheirPlaceOnTheProfile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(R.layout.fragment_my_profile)
        val carousel = activity.findViewById<PhotoCarouselView>(R.id.photo_carousel_view)
        carousel.setLoopPhotoAdapter(LoopPhotoAdapter_.newInstance(activity).apply {
            replaceItems(listOf(Photo(1, null, null, "http://127.0.0.1/1.png")))
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue("the photos' pager is ${carousel.height} high", carousel.height > 0)
        assertTrue(carousel.childCount > 0 && carousel.getChildAt(0).height == carousel.height)
    }
}
