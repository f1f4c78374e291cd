/*
 * Builds the internal Dagger UI component for a HelpFragment through a builder whose setters carry
 * a set prefix. The fragment goes into FragmentModule and HelpUIModule, and
 * HelpScopedComponent.getInstance() supplies the help feature dependencies. Each call builds a new
 * component.
 */
package com.bratevan.net.di.main.help

import com.bratevan.net.di.featuresscope.help.HelpScopedComponent
import com.bratevan.net.presentation.main.help.HelpFragment

import belrevia.core.utils.di.general.FragmentModule

internal object HelpUIInjector {

    fun createComponent(
        fragment: HelpFragment
    ): HelpUIComponent {
        // HelpScopedComponent.getInstance() and both fragment-bound modules must be supplied, or
        // Dagger's builder throws in build().
        return DaggerHelpUIComponent
            .builder()
            .setFragmentModule(FragmentModule(fragment))
            .setHelpComponent(HelpScopedComponent.getInstance())
            .setHelpUIModule(
                HelpUIModule(
                    fragment = fragment
                )
            )
            .build()
    }

}
