/*
 * Builds the help component from the AppComponent held by the application's holder plus a new
 * HelpModule. It gives back HelpFeature, which must implement Disposable, as this scope's
 * disposable.
 */
package com.bratevan.net.di.featuresscope.help

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object HelpScopedComponent : ScopedComponent<HelpComponent>() {

    override fun createInstance(): HelpComponent {
        return DaggerHelpComponent.newBuilder()
                .setAppComponent(BrateVanApplication.getInstance().getComponentHolder().getComponent(HelpScopedComponent) as AppComponent)
                .setHelpModule(HelpModule())
                .build()
    }

    override fun createDisposables(instance: HelpComponent): Array<Disposable> {
        return arrayOf(instance.getHelpFeature())
    }
}
