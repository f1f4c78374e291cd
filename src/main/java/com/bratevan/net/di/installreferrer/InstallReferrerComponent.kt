/*
 * Subcomponent that injects InstallReferrerReceiver's members from InstallReferrerModule and from
 * the parent component's bindings.
 */
package com.bratevan.net.di.installreferrer

import com.bratevan.net.broadcastreceivers.InstallReferrerReceiver

import dagger.Subcomponent

@Subcomponent(modules = [InstallReferrerModule::class])
interface InstallReferrerComponent {
    fun inject(receiver: InstallReferrerReceiver)
}
