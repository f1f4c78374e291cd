/*
 * Builds the gifts component for the ScopedComponent base by linking it to the AppComponent from
 * the application's component holder. It returns GiftsFeature, which must be a Disposable, as this
 * scope's disposable.
 */
package com.bratevan.net.di.featuresscope.gifts

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object GiftsScopedComponent : ScopedComponent<GiftsComponent>() {

    override fun createInstance(): GiftsComponent {

        return DaggerGiftsComponent.builder()
                .appComponent(BrateVanApplication.getInstance().getComponentHolder().getComponent(GiftsScopedComponent) as AppComponent)
                .giftsModule(GiftsModule())
                .build()
    }

    override fun createDisposables(instance: GiftsComponent): Array<Disposable> {
        return arrayOf(instance.getGiftsFeature())
    }
}
