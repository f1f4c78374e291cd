package com.bratevan.net.di.main.help

import com.bratevan.net.di.featuresscope.help.HelpScopedComponent
import com.bratevan.net.presentation.main.help.HelpFragment

import belrevia.core.utils.di.general.FragmentModule

object HelpUIInjector {

    fun createComponent(
        fragment: HelpFragment
    ): HelpUIComponent {
        // HelpScopedComponent.instance and both fragment-bound modules must be supplied, or
        // Dagger's builder throws in build().
        return DaggerHelpUIComponent
            .builder()
            .fragmentModule(FragmentModule(fragment))
            .helpComponent(HelpScopedComponent.instance)
            .helpUIModule(
                HelpUIModule(
                    fragment = fragment
                )
            )
            .build()
    }

}
