// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: a feature whose wishes
// are reduced straight into the state (each wish is its own action and effect).
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import io.reactivex.Observable

open class ReducerFeature<Wish : Any, State : Any, News : Any>(
    initialState: State,
    reducer: Reducer<State, Wish>,
    bootstrapper: Bootstrapper<Wish>? = null,
    newsPublisher: SimpleNewsPublisher<Wish, State, News>? = null
) : BaseFeature<Wish, Wish, Wish, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { wish -> wish },
    actor = { _, wish -> Observable.just(wish) },
    reducer = reducer,
    newsPublisher = newsPublisher
) {
    /** News from the wish and the state it led to. */
    abstract class SimpleNewsPublisher<Wish, State, News> : NewsPublisher<Wish, Wish, State, News> {
        abstract fun invoke(wish: Wish, state: State): News?

        override fun invoke(action: Wish, effect: Wish, state: State): News? = invoke(action, state)
    }
}
