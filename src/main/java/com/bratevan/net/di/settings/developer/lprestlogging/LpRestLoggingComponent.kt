/*
 * Subcomponent that injects the developer settings LpRequestListFragment from LpRestLoggingModule
 * and its parent's bindings.
 */
package com.bratevan.net.di.settings.developer.lprestlogging

import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestListFragment

import dagger.Subcomponent

@Subcomponent(modules = [LpRestLoggingModule::class])
interface LpRestLoggingComponent {
    fun inject(fragment: LpRequestListFragment)
}
