/*
 * Supplies Dagger with objects bound to one HelpFragment: the fragment, a NewsListener around it
 * and a ViewModelTransformer. Unlike the dialogs, gifts and guests transformers, this one receives
 * the fragment's Context rather than its Resources.
 */
package com.bratevan.net.di.main.help

import com.bratevan.net.features.main.help.HelpFeature
import com.bratevan.net.presentation.main.help.BindingsFactory
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.help.NewsListener
import com.bratevan.net.presentation.main.help.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
internal class HelpUIModule(private val fragment: HelpFragment) {

    @Provides
    fun provideFragment(): HelpFragment {
        return fragment
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this
     * binding must be resolved only after attachment.
     */
    @Provides
    fun createViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment.requireContext())
    }

    @Provides
    fun createNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    @Provides
    fun createBindingsFactory(
        view: HelpFragment,
        helpFeature: HelpFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, helpFeature, viewModelTransformer, newsListener)
    }

}
