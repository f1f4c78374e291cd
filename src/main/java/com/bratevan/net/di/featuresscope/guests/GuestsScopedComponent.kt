/*
 * Builds the guests component for the ScopedComponent base by wiring it to the AppComponent
 * fetched from the application's holder. It offers GuestsFeature, which must be a Disposable, as
 * the scope's disposable.
 */
package com.bratevan.net.di.featuresscope.guests

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object GuestsScopedComponent : ScopedComponent<GuestsComponent>() {

    override fun createInstance(): GuestsComponent {

        return DaggerGuestsComponent.newBuilder()
                .setAppComponent(BrateVanApplication.getInstance().getComponentHolder().getComponent(GuestsScopedComponent) as AppComponent)
                .setGuestsModule(GuestsModule())
                .build()
    }

    override fun createDisposables(instance: GuestsComponent): Array<Disposable> {
        return arrayOf(instance.getGuestsFeature())
    }
}
