/*
 * Subcomponent that fills InnerNotificationService's injected members from
 * InnerNotificationsModule and from bindings inherited from its parent component.
 */
package com.bratevan.net.di.innernotification

import com.bratevan.net.presentation.innernotifications.InnerNotificationService

import dagger.Subcomponent

@Subcomponent(modules = [InnerNotificationsModule::class])
interface InnerNotificationsComponent {
    fun inject(service: InnerNotificationService)
}
