/*
 * Reads push notification data from an activity Intent and, if present, logs it to Crashlytics and
 * dispatches it as an event.
 */
package com.bratevan.net.impl.presentation

import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import belrevia.core.utils.domain.models.NotificationDataModel

import org.parceler.Parcels

fun Intent.getPushNotificationData(): NotificationDataModel? {
    return when {
        extras?.containsKey("notification_data") == true -> {
            // The !! cannot fail here, because the check above is true only when extras is
            // non-null.
            Parcels.unwrap<NotificationDataModel>(extras!!.getParcelable("notification_data"))
        }
        else -> null
    }
}

/**
 * Returns true only when data was found, because return true inside the inline let leaves the
 * whole function.
 */
fun AppActivity.handlePushNotification(intent: Intent?): Boolean {
    intent?.getPushNotificationData()
        ?.let {
            FirebaseCrashlytics.getInstance().log("pushNotificationHandle ${it.pushType ?: ""}")
            eventDispatcher().dispatch(Event.PushNotificationActionHandle(it))
            return true
        }

    return false
}
