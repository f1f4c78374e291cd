// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: the feature runtime.
// A wish becomes an action, the actor's effects reduce the state, each effect may publish news and
// post-process a further action. The feature is the ObservableSource of its states (the current one
// replayed to each subscriber) and the Consumer of wishes.
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.element.WishToAction
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: WishToAction<Wish, Action>,
    private val actor: Actor<State, Action, Effect>,
    private val reducer: Reducer<State, Effect>,
    private val postProcessor: PostProcessor<Action, Effect, State>? = null,
    private val newsPublisher: NewsPublisher<Action, Effect, State, News>? = null
) : ObservableSource<State>, Consumer<Wish>, Disposable {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    /** Guards reducing and emitting, so effects arriving on several threads are applied one by one. */
    private val lock = Any()

    val state: State
        get() = stateSubject.value!!

    val news: ObservableSource<News>
        get() = newsSubject

    init {
        bootstrapper?.let { disposables.add(it().subscribe(::execute)) }
    }

    override fun accept(wish: Wish) {
        execute(wishToAction(wish))
    }

    override fun subscribe(observer: Observer<in State>) {
        stateSubject.subscribe(observer)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed

    private fun execute(action: Action) {
        if (disposables.isDisposed) return
        actor(state, action).subscribe(EffectObserver(action))
    }

    private fun onEffect(action: Action, effect: Effect) {
        synchronized(lock) {
            val newState = reducer(stateSubject.value!!, effect)
            stateSubject.onNext(newState)
            newsPublisher?.invoke(action, effect, newState)?.let(newsSubject::onNext)
            postProcessor?.invoke(action, effect, newState)?.let(::execute)
        }
    }

    /** Applies the effects of one action; leaves the feature's disposables once the actor is done. */
    private inner class EffectObserver(private val action: Action) : Observer<Effect> {
        private var upstream: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            upstream = d
            disposables.add(d)
        }

        override fun onNext(effect: Effect) {
            onEffect(action, effect)
        }

        override fun onError(e: Throwable) {
            upstream?.let(disposables::delete)
            RxJavaPlugins.onError(e)
        }

        override fun onComplete() {
            upstream?.let(disposables::delete)
        }
    }
}
