/*
 * Subcomponent that injects the developer settings RequestListFragment using RestLoggingModule and
 * bindings from its parent.
 */
package com.bratevan.net.di.settings.developer.restlogging

import com.bratevan.net.presentation.settings.developer.restlogging.RequestListFragment

import dagger.Subcomponent

@Subcomponent(modules = [RestLoggingModule::class])
interface RestLoggingComponent {
    fun inject(fragment: RequestListFragment)
}
