/*
 * A Dagger module that supplies one ChatFragment's screen objects: the fragment itself, a
 * NewsListener and a ViewModelTransformer built around it, a VoicesViewModelTransformer, and a
 * BindingsFactory assembled from these together with ChatFeature and ChatMediaFeature from
 * elsewhere in the graph. ChatUIInjector constructs it for each fragment.
 */
package com.bratevan.net.di.main.chat

import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.media.ChatMediaFeature
import com.bratevan.net.presentation.main.chat.BindingsFactory
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.chat.NewsListener
import com.bratevan.net.presentation.main.chat.ViewModelTransformer
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
class ChatUIModule(private val fragment: ChatFragment) {
    /**
     * Dagger fills view through provideFragment; the constructor takes newsListener last, unlike
     * the parameter order here.
     */
    @Provides
    fun provideBindingsFactory(
        view: ChatFragment
        , chatFeature: ChatFeature
        , viewModelTransformer: ViewModelTransformer
        , newsListener: NewsListener
        , chatMediaFeature: ChatMediaFeature
        , voicesViewModelTransformer: VoicesViewModelTransformer
    ): BindingsFactory {
        return BindingsFactory(view, chatFeature, viewModelTransformer, chatMediaFeature, voicesViewModelTransformer, newsListener)
    }

    @Provides
    fun provideFragment(): ChatFragment {
        return fragment
    }

    /**
     * None of these methods has a scope annotation, so Dagger calls them again for each injection
     * and makes a new object each time.
     */
    @Provides
    fun provideNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment)
    }

    @Provides
    fun provideVoicesViewModelTransformer(): VoicesViewModelTransformer {
        return VoicesViewModelTransformer()
    }
}
