/*
 * Supplies the new-inquiry screen's UI objects, all tied to the one fragment given at
 * construction: the transformer and news listener wrap it, and the bindings factory combines them
 * with the feature.
 */
package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.presentation.main.help.inquiry.BindingsFactory
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment
import com.bratevan.net.presentation.main.help.inquiry.NewsListener
import com.bratevan.net.presentation.main.help.inquiry.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
class NewInquiryUIModule(private val fragment: NewInquiryFragment) {

    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer =
        ViewModelTransformer(fragment)

    @Provides
    fun provideNewsListener(): NewsListener =
        NewsListener(fragment)

    /**
     * Dagger fills view from getFragment below, so it is the same fragment that the transformer
     * and listener hold.
     */
    @Provides
    fun createBindingsFactory(
        view: NewInquiryFragment,
        newInquiryFeature: NewInquiryFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener
    ): BindingsFactory =
        BindingsFactory(view, newInquiryFeature, viewModelTransformer, newsListener)

    @Provides
    fun getFragment(): NewInquiryFragment = fragment
}
