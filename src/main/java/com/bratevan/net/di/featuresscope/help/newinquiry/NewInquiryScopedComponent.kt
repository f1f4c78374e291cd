/*
 * Builds the new-inquiry component for the ScopedComponent base, linking it to the AppComponent
 * from the application's holder and a fresh NewInquiryModule. It returns NewInquiryFeature as the
 * scope's only Disposable.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object NewInquiryScopedComponent : ScopedComponent<NewInquiryComponent>() {

    override fun createInstance(): NewInquiryComponent {
        return DaggerNewInquiryComponent.builder()
                .appComponent(BrateVanApplication.getInstance().getComponentHolder().getComponent(NewInquiryScopedComponent) as AppComponent)
                .newInquiryModule(NewInquiryModule())
                .build()
    }

    override fun createDisposables(instance: NewInquiryComponent): Array<Disposable> {
        return arrayOf(instance.getNewInquiryFeature())
    }
}
