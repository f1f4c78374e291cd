/*
 * Declares the guests screen graph: FragmentModule and GuestsUIModule supply bindings,
 * GuestsComponent supplies upstream objects, and inject fills a GuestsFragment.
 */
package com.bratevan.net.di.main.guests

import com.bratevan.net.di.featuresscope.guests.GuestsComponent
import com.bratevan.net.presentation.main.guests.GuestsFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, GuestsUIModule::class], dependencies = [GuestsComponent::class])
interface GuestsUIComponent {

    fun inject(fragment: GuestsFragment)
}
