/*
 * Checks Google Play services at runtime. On any result other than SUCCESS it shows a short toast,
 * finishes the activity and records false; otherwise it records true.
 */
package com.bratevan.net.impl.presentation

import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun AppActivity.checkGoogleServices() {
    val apiAvailability = GoogleApiAvailability.getInstance()
    val errorCode = apiAvailability.isGooglePlayServicesAvailable(this)

    if (errorCode != ConnectionResult.SUCCESS) {
        val errorMessage = apiAvailability.getErrorString(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
        Toast.makeText(
            this,
            errorMessage,
            Toast.LENGTH_SHORT
        ).show()
        // finish() only schedules closing, so the flag below is still set.
        finish()
        setGoogleServicesChecked(false)
    } else {
        setGoogleServicesChecked(true)
    }
}
