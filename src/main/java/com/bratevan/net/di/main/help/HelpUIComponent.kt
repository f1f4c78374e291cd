/*
 * Declares the help screen graph: FragmentModule and HelpUIModule bindings plus what HelpComponent
 * exposes inject a HelpFragment; it is visible only within its Kotlin module.
 */
package com.bratevan.net.di.main.help

import com.bratevan.net.di.featuresscope.help.HelpComponent
import com.bratevan.net.presentation.main.help.HelpFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, HelpUIModule::class], dependencies = [HelpComponent::class])
internal interface HelpUIComponent {

    fun inject(fragment: HelpFragment)
}
