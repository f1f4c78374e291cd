/*
 * Declares the new inquiry graph: it needs an AppComponent, getNewInquiryFeature returns the
 * feature, and DaggerNewInquiryComponent implements it.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature

import dagger.Component

@FeatureScope
@Component(modules = [NewInquiryModule::class], dependencies = [AppComponent::class])
interface NewInquiryComponent {

    fun getNewInquiryFeature(): NewInquiryFeature
}
