/*
 * Wires the chat screen to its MVICore features: state streams flow through transformers into the
 * fragment's view models, UI events flow back as feature input, and news goes to both a listener
 * and a Compose consumer. A second, parallel loop links the voices view with the chat media
 * feature.
 */
package com.bratevan.net.presentation.main.chat

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.media.ChatMediaFeature
import com.bratevan.net.presentation.main.chat.voices.VoicesUIEventTransformer
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModelTransformer
import io.reactivex.Observable

class BindingsFactory(
    private val view: ChatFragment,
    private val feature: ChatFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val chatMediaFeature: ChatMediaFeature,
    private val voicesViewModelTransformer: VoicesViewModelTransformer,
    private val newsListener: NewsListener
) {
    /**
     * The initializer runs setup as soon as the factory is built, so every connection is
     * registered during construction.
     */
    private var bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<ChatFragment>(view) {

        override fun setup(view: ChatFragment) {
            // Equal consecutive states are dropped, so the view receives a model only when the
            // state changes.
            val feed = Observable.wrap(feature).distinctUntilChanged()
            val news = Observable.wrap(feature.news).filter { true }
            val voicesFeed = Observable.wrap(chatMediaFeature).distinctUntilChanged()

            binder.bind(
                feed to view.viewModelConsumer() using viewModelTransformer named "ChatFragment.ViewModels"
            )

            binder.bind(
                view to feature using UIEventTransformer() named "ChatFragment.UIEventTransformer"
            )

            // The same news stream is bound twice, once here and once for Compose, so both
            // consumers receive each item.
            binder.bind(
                news to newsListener named "ChatFragment.News"
            )

            binder.bind(
                news to view.composeNewsConsumer() named "ChatFragment.Compose.News"
            )

            binder.bind(
                voicesFeed to view.voicesView().viewModelConsumer() using voicesViewModelTransformer named "ChatFragment.Voices.ViewModels"
            )

            // This mirrors the chat event binding, sending voices UI events to the media feature.
            binder.bind(
                view.voicesView() to chatMediaFeature using VoicesUIEventTransformer() named "ChatFragment.Voices.UIEventTransformer"
            )
        }
    }
}
