/*
 * Provides the gifts screen's fragment-bound objects to Dagger: the fragment, a
 * ViewModelTransformer built from its resources and a NewsListener around it.
 * createBindingsFactory combines these with a GiftsFeature from the parent component.
 */
package com.bratevan.net.di.main.gifts

import com.bratevan.net.features.main.gifts.GiftsFeature
import com.bratevan.net.presentation.main.gifts.BindingsFactory
import com.bratevan.net.presentation.main.gifts.GiftsFragment
import com.bratevan.net.presentation.main.gifts.NewsListener
import com.bratevan.net.presentation.main.gifts.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
internal class GiftsUIModule(private val fragment: GiftsFragment) {

    @Provides
    fun provideFragment(): GiftsFragment {
        return fragment
    }

    /**
     * Fragment.resources needs an attached context and throws otherwise, so this provider works
     * only once the fragment is attached.
     */
    @Provides
    fun createViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment.resources)
    }

    @Provides
    fun createNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    @Provides
    fun createBindingsFactory(
        view: GiftsFragment,
        feature: GiftsFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, feature, viewModelTransformer, newsListener)
    }

}
