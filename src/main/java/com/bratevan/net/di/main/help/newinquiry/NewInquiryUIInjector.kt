/*
 * Builds the Dagger graph for the new-inquiry screen, linking the feature-scoped new-inquiry
 * component and passing one fragment to both modules.
 */
package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent
import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryScopedComponent
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment

import belrevia.core.utils.di.general.FragmentModule

object NewInquiryUIInjector {
    /**
     * The cast fails with ClassCastException if the scoped instance is not a NewInquiryComponent.
     */
    fun createComponent(fragment: NewInquiryFragment): NewInquiryUIComponent =
        DaggerNewInquiryUIComponent.builder()
            .setFragmentModule(FragmentModule(fragment))
            .setNewInquiryComponent(NewInquiryScopedComponent.getInstance() as NewInquiryComponent)
            .setNewInquiryUIModule(NewInquiryUIModule(fragment))
            .build()
}
