/*
 * Binds the objects tied to one GuestsFragment for Dagger: the fragment itself, a
 * ViewModelTransformer over its resources and a NewsListener wrapping it. createBindingsFactory
 * then joins them with a GuestsFeature from the guests component into one BindingsFactory.
 */
package com.bratevan.net.di.main.guests

import com.bratevan.net.features.main.guests.GuestsFeature
import com.bratevan.net.presentation.main.guests.BindingsFactory
import com.bratevan.net.presentation.main.guests.GuestsFragment
import com.bratevan.net.presentation.main.guests.NewsListener
import com.bratevan.net.presentation.main.guests.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
internal class GuestsUIModule(private val fragment: GuestsFragment) {

    /**
     * Lets the fragment be injected by its concrete type, which createBindingsFactory relies on
     * for its view parameter.
     */
    @Provides
    fun provideFragment(): GuestsFragment {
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

    @Provides
    fun createBindingsFactory(
        view: GuestsFragment,
        feature: GuestsFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, feature, viewModelTransformer, newsListener)
    }

}
