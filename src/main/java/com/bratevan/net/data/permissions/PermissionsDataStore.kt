package com.bratevan.net.data.permissions

/**
 * Whether the member has granted the app what it asks for. isGranted is about notifications.
 */
interface PermissionsDataStore {
    fun isNotificationsGranted(): Boolean

    fun isLocationGranted(): Boolean

    fun isGranted(): Boolean = isNotificationsGranted()
}
