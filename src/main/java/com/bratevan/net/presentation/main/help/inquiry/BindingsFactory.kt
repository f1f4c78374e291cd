/*
 * Wires the new-inquiry screen to its feature through three named binder connections: feature
 * state becomes a ViewModel for the fragment, fragment UIEvents become Wishes for the feature, and
 * feature news goes to NewsListener.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature

class BindingsFactory(
    private val view: NewInquiryFragment,
    private val feature: NewInquiryFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    /**
     * The connections are set up here, straight after Bindings is created, rather than left to the
     * later setup callback.
     */
    private val bindings = Bindings().also { it.setupConnections(view) }

    inner class Bindings : AndroidBindings<NewInquiryFragment>(view) {

        override fun setup(view: NewInquiryFragment) = setupConnections(view)

        fun setupConnections(view: NewInquiryFragment) {
            //Feature -> View
            binder.bind(feature to view.viewModelConsumer() using viewModelTransformer named "NewInquiryFragment.ViewModels")
            //View -> Feature
            binder.bind(view to feature using UIEventTransformer() named "NewInquiryFragment.UIEventTransformer")
            //News -> View
            binder.bind(feature.news to newsListener named "NewInquiryFragment.News")
        }
    }
}
