/*
 * Subcomponent that fills GayDataCaptureMainFragment's injected members from GayDataCaptureModule
 * and from bindings inherited from its parent component.
 */
package com.bratevan.net.di.main.gaydatacapture

import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureMainFragment

import dagger.Subcomponent

@Subcomponent(modules = [GayDataCaptureModule::class])
interface GayDataCaptureComponent {
    fun inject(fragment: GayDataCaptureMainFragment)
}
