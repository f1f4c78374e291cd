/*
 * Subcomponent that injects AboutAppActivity with AboutAppModule bindings and its parent's.
 */
package com.bratevan.net.di.settings.about

import com.bratevan.net.presentation.settings.about.AboutAppActivity

import dagger.Subcomponent

@Subcomponent(modules = [AboutAppModule::class])
interface AboutAppComponent {
    fun inject(activity: AboutAppActivity)
}
