/*
 * Supplies Dagger with the objects tied to one DialogsFragment: the fragment itself, a
 * ViewModelTransformer built from its resources and a NewsListener wrapping it.
 * createBindingsFactory joins these with a DialogsFeature from the dialogs component into one
 * BindingsFactory.
 */
package com.bratevan.net.di.main.dialogs

import com.bratevan.net.features.main.dialogs.DialogsFeature
import com.bratevan.net.presentation.main.dialogs.BindingsFactory
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.dialogs.NewsListener
import com.bratevan.net.presentation.main.dialogs.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
internal class DialogsUIModule(private val fragment: DialogsFragment) {

    @Provides
    fun provideFragment(): DialogsFragment {
        return fragment
    }

    @Provides
    fun createViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment.resources)
    }

    @Provides
    fun createNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    /**
     * The view parameter is resolved through provideFragment, so it is the same fragment this
     * module holds.
     */
    @Provides
    fun createBindingsFactory(
        view: DialogsFragment,
        feature: DialogsFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, feature, viewModelTransformer, newsListener)
    }
}
