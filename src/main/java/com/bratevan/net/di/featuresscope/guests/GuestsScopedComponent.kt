package com.bratevan.net.di.featuresscope.guests

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object GuestsScopedComponent : ScopedComponent<GuestsComponent>() {

    override fun createInstance(): GuestsComponent {

        // The cast throws ClassCastException if the manager returns anything other than an
        // AppComponent for this scope.
        return DaggerGuestsComponent.builder()
                .appComponent(BrateVanApplication.getInstance().getComponentHolder().getComponent(GuestsScopedComponent) as AppComponent)
                .guestsModule(GuestsModule())
                .build()
    }

    /**
     * GuestsFeature must implement Disposable to be placed in this array.
     */
    override fun GuestsComponent.createDisposables(): Array<Disposable> {
        return arrayOf(getGuestsFeature())
    }
}
