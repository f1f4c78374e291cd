/*
 * Binds and unbinds AppActivity's connections to the inner notification service and the popups
 * service, using ActivityManager's list of running services as a guard. Binding happens only when
 * the service is absent from that list and uses BIND_AUTO_CREATE. Unbinding happens only when the
 * service is listed. Binding and unbinding both use the application context with the activity's
 * connection fields innerNotificationConnection and popupsConnection. A failed bind falls back to
 * the matching unbind, and a failed unbind is only printed.
 */
package com.bratevan.net.impl.presentation

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import belrevia.feature.popups.impl.PopupsService

fun AppActivity.bindInnerNotificationService() {
    if (!isServiceRunning(InnerNotificationService_::class.java, applicationContext)) {
        val innerNotificationServiceIntent =
            InnerNotificationService_.intent(applicationContext).get()
        // If bindService throws, the unbind helper runs, and it acts only when the service is
        // listed as running.
        try {
            applicationContext.bindService(
                innerNotificationServiceIntent,
                innerNotificationConnection,
                Context.BIND_AUTO_CREATE
            )
        } catch (e: Exception) {
            unbindInnerNotificationService()
        }
    }
}

fun AppActivity.bindPopupsService() {
    if (!isServiceRunning(PopupsService::class.java, applicationContext)) {
        // The intent is built from the activity, while the bind below goes through the application
        // context.
        val serviceIntent = Intent(this@bindPopupsService, PopupsService::class.java)
            .apply {
                // Tells PopupsService through the "action" extra to start only if it is not
                // already running.
                this.putExtra("action", "action_start_if_not_started")
            }

        try {
            applicationContext.bindService(
                serviceIntent,
                popupsConnection,
                Context.BIND_AUTO_CREATE
            )
        } catch (e: Exception) {
            unbindPopupsService()
        }
    }
}

private fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
    val manager = context
        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE removes the result limit; since Android 8 the list covers only this app's own
    // services, which include both services checked here.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        // Matches on the fully qualified class name, so the generated InnerNotificationService_
        // class has to be passed rather than its base class.
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun AppActivity.unbindInnerNotificationService() {
    if (isServiceRunning(InnerNotificationService_::class.java, applicationContext)) {
        val context = applicationContext
        try {
            // Unbinding must use the same context and connection as the bind; an exception, for
            // example from a connection that was never bound, is printed and ignored.
            context.unbindService(innerNotificationConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun AppActivity.unbindPopupsService() {
    if (isServiceRunning(PopupsService::class.java, applicationContext)) {
        val context = applicationContext
        try {
            // Mirrors the inner notification unbind, using popupsConnection.
            context.unbindService(popupsConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
