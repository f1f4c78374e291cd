// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: the feature elements,
// as the project's features write them (classes implementing them, lambdas, constructor references).
package com.badoo.mvicore.element

import io.reactivex.Observable

/** Runs an action against the current state and answers with the effects it produces. */
typealias Actor<State, Action, Effect> = (state: State, action: Action) -> Observable<out Effect>

/** Actions a feature executes by itself, from its construction on. */
typealias Bootstrapper<Action> = () -> Observable<Action>

/** The next state for an effect. */
typealias Reducer<State, Effect> = (state: State, effect: Effect) -> State

/** A one-off event for an effect, or null for none; gets the state after the effect. */
typealias NewsPublisher<Action, Effect, State, News> = (action: Action, effect: Effect, state: State) -> News?

/** A follow-up action for an effect, or null for none; gets the state after the effect. */
typealias PostProcessor<Action, Effect, State> = (action: Action, effect: Effect, state: State) -> Action?

/** Maps a wish coming from outside to the action the feature executes. */
typealias WishToAction<Wish, Action> = (wish: Wish) -> Action
