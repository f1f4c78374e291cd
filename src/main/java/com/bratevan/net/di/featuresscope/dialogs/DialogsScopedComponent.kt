/*
 * Single shared holder for the dialogs scope. It builds DialogsComponent from the app component
 * and a fresh DialogsModule, and registers the dialogs feature as the Disposable tied to that
 * component instance.
 */
package com.bratevan.net.di.featuresscope.dialogs

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.di.general.ScopedComponent
import io.reactivex.disposables.Disposable

object DialogsScopedComponent : ScopedComponent<DialogsComponent>() {

    /**
     * The feature is read from the component at this call. Because its binding is unscoped, any
     * other read of dialogsFeature yields a separate instance.
     */
    override fun createDisposables(instance: DialogsComponent): Array<Disposable> =
        arrayOf(
            instance.dialogsFeature
        )

    override fun createInstance(): DialogsComponent =
        DaggerDialogsComponent.builder()
            .appComponent(BrateVanApplication.getInstance().componentHolder.getComponent(this) as AppComponent)
            .module(DialogsModule())
            .build()

}
