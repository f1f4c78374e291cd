package com.bratevan.net.presentation.main

import android.app.Activity
import com.bratevan.net.BrateVanApplication
import javax.inject.Inject
import kotlin.jvm.functions.Function1

/**
 * Opens a purchase screen when the app can show it: at once while an activity is in the
 * foreground, otherwise on the next resume.
 */
class PurchaseScreenLauncher @Inject constructor(private val application: BrateVanApplication) {

    fun launch(openScreen: () -> Unit) {
        application.runAfterResume(object : Function1<Activity?, Unit?> {
            override fun invoke(activity: Activity?): Unit? = openScreen()
        })
    }
}
