/*
 * Creates the Dagger UI component for a GuestsFragment. The fragment goes into both FragmentModule
 * and GuestsUIModule, and the guests feature dependencies come from
 * GuestsScopedComponent.getInstance(). A new component is built on every call.
 */
package com.bratevan.net.di.main.guests

import com.bratevan.net.di.featuresscope.guests.GuestsScopedComponent
import com.bratevan.net.presentation.main.guests.GuestsFragment

import belrevia.core.utils.di.general.FragmentModule

object GuestsUIInjector {

    fun createComponent(
        fragment: GuestsFragment
    ): GuestsUIComponent {
        // GuestsScopedComponent.getInstance() and both fragment-bound modules must be supplied, or
        // Dagger's builder throws in build().
        return DaggerGuestsUIComponent
            .builder()
            .fragmentModule(FragmentModule(fragment))
            .guestsComponent(GuestsScopedComponent.getInstance())
            .guestsUIModule(
                GuestsUIModule(
                    fragment = fragment
                )
            )
            .build()
    }

}
