/*
 * Builds the Dagger UI component for one GiftsFragment by joining the component returned by
 * GiftsScopedComponent.getInstance() with a FragmentModule and a GiftsUIModule, both holding that
 * same fragment. Each call returns a new component.
 */
package com.bratevan.net.di.main.gifts

import com.bratevan.net.di.featuresscope.gifts.GiftsScopedComponent
import com.bratevan.net.presentation.main.gifts.GiftsFragment

import belrevia.core.utils.di.general.FragmentModule

object GiftsUIInjector {

    fun createComponent(
        fragment: GiftsFragment
    ): GiftsUIComponent {
        // GiftsScopedComponent.getInstance() and both fragment-bound modules must be supplied, or
        // Dagger's builder throws in build().
        return DaggerGiftsUIComponent
            .builder()
            .fragmentModule(FragmentModule(fragment))
            .giftsComponent(GiftsScopedComponent.getInstance())
            .giftsUIModule(
                GiftsUIModule(
                    fragment = fragment
                )
            )
            .build()
    }
}
