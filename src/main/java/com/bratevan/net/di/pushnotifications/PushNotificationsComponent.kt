/*
 * Subcomponent that injects MyFirebaseMessagingService from PushNotificationsModule and its
 * parent's bindings.
 */
package com.bratevan.net.di.pushnotifications

import com.bratevan.net.services.firebase.MyFirebaseMessagingService

import dagger.Subcomponent

@Subcomponent(modules = [PushNotificationsModule::class])
interface PushNotificationsComponent {
    fun inject(service: MyFirebaseMessagingService)
}
