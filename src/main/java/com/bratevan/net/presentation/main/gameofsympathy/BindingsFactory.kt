/*
 * Wires the game container fragment and GameOfSympathyFeature together through three named
 * bindings. Feature states go to the view's relay as view models. Events from the view go into the
 * feature through a fresh UIEventTransformer. Feature news goes to the NewsListener.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import io.reactivex.Observable

/**
 * Connects the game container to the game feature in each direction; the connections exist once
 * the factory is built and follow the fragment's lifecycle.
 */
class BindingsFactory(
    private val view: GameOfSympathyContainerFragment,
    private val feature: GameOfSympathyFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {
    /**
     * Setup runs while the factory is being constructed, so the view's relay is read and all three
     * bindings exist as soon as the factory does.
     */
    private var bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<GameOfSympathyContainerFragment>(view) {

        override fun setup(view: GameOfSympathyContainerFragment) {
            // distinctUntilChanged drops states equal to the previous one, so the transformer and
            // the view run only when the state actually changes.
            binder.bind(
                Observable.wrap(feature).distinctUntilChanged() to view.relay using viewModelTransformer named "GameOfSympathy.ViewModels"
            )
            binder.bind(
                view to feature using UIEventTransformer() named "GameOfSympathy.UIEventTransformer"
            )
            binder.bind(
                feature.news to newsListener named "GameOfSympathy.News"
            )
        }
    }
}
