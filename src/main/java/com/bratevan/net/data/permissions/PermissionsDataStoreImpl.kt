/*
 * Answers from the system on every call with nothing cached, so a change in the settings shows at
 * the next call.
 */
package com.bratevan.net.data.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class PermissionsDataStoreImpl(private val context: Context) : PermissionsDataStore {

    /**
     * Also false when the member switched the app's notifications off in the system settings.
     */
    override fun isNotificationsGranted(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Either fine or coarse access is enough, so approximate location alone returns true.
     */
    override fun isLocationGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
