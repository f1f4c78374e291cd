/*
 * Subcomponent that injects ChangeAppLocaleActivity, drawing on ChangeAppLocaleModule and on the
 * bindings its parent component exposes.
 */
package com.bratevan.net.di.settings.changeapplocale

import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity

import dagger.Subcomponent

@Subcomponent(modules = [ChangeAppLocaleModule::class])
interface ChangeAppLocaleComponent {
    fun inject(activity: ChangeAppLocaleActivity)
}
