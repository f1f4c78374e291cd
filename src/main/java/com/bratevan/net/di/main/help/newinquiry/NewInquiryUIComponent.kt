/*
 * Declares the graph that injects a NewInquiryFragment, combining FragmentModule and
 * NewInquiryUIModule bindings with the objects NewInquiryComponent exposes, which a caller must
 * supply.
 */
package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment

import belrevia.core.utils.di.general.FragmentModule

import dagger.Component

@Component(modules = [FragmentModule::class, NewInquiryUIModule::class], dependencies = [NewInquiryComponent::class])
interface NewInquiryUIComponent {

    fun inject(fragment: NewInquiryFragment)
}
