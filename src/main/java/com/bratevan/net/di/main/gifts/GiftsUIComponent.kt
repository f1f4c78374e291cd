/*
 * Declares the gifts screen injector, built from FragmentModule, GiftsUIModule and a
 * GiftsComponent; DaggerGiftsUIComponent implements it by filling GiftsFragment's fields.
 */
package com.bratevan.net.di.main.gifts

import com.bratevan.net.di.featuresscope.gifts.GiftsComponent
import com.bratevan.net.presentation.main.gifts.GiftsFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, GiftsUIModule::class], dependencies = [GiftsComponent::class])
interface GiftsUIComponent {

    fun inject(fragment: GiftsFragment)
}
