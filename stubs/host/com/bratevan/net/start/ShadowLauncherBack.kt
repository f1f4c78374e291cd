package com.bratevan.net.start

import android.app.Activity
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Host stand-in, not part of the app: Back on the root activity of a task the launcher started
 * moves the task to the background, as the device's system does since Android 12; any other
 * activity finishes, as Robolectric's own shadow does. An activity's `recreate()` asks the host to
 * relaunch it: the start command relaunches the activities asked for one at a time, after the
 * message that asked, as the device's activity thread does (Robolectric's own runs each at once,
 * one inside another's).
 */
@Implements(Activity::class)
class ShadowLauncherBack : ShadowActivity() {

    @RealObject
    private lateinit var activity: Activity

    @Implementation
    override fun onBackPressed() {
        val intent = activity.intent
        if (activity.isTaskRoot && intent?.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            activity.moveTaskToBack(false)
        } else {
            super.onBackPressed()
        }
    }

    @Implementation
    override fun recreate() {
        relaunches += activity
    }

    companion object {
        /** The activities that asked to be recreated, in the order they asked. */
        val relaunches = ConcurrentLinkedQueue<Activity>()
    }
}
