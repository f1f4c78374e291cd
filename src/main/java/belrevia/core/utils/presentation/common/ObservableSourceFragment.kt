/*
 * Links a fragment to the MVI bindings in both directions. UI events go out through a
 * PublishSubject that the bindings subscribe to, and view models come in through a BehaviorRelay
 * that feeds the watcher. The relay subscription lasts only from onViewCreated to onDestroyView,
 * where it is disposed and the watcher is cleared, so each new view renders from the latest model.
 * The toolbar gets an inset-aware top margin and the home indicator, and its navigation click goes
 * to onToolbarNavigationClick.
 */
package belrevia.core.utils.presentation.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import belrevia.core.utils.R
import com.badoo.mvicore.ModelWatcher
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class ObservableSourceFragment<T : Any, V : Any> : MainFragmentBase(), ObservableSource<T> {

    /**
     * A PublishSubject keeps no history, so an event published before anything subscribes is lost.
     */
    private val subject = PublishSubject.create<T>()
    private var disposable: Disposable? = null

    /**
     * BehaviorRelay keeps the latest model and replays it to each new subscriber, so a recreated
     * view can render straight away.
     */
    val relay = BehaviorRelay.create<V>()
    protected abstract val watcher: ModelWatcher<V>
    protected abstract val toolbarView: CustomToolbarView?

    override fun subscribe(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    protected fun publish(t: T) {
        subject.onNext(t)
    }

    /** The models the watcher renders, for screens that read them in Compose. */
    protected val model: Observable<V> get() = relay

    /** The consumer the bindings feed view models into. */
    fun viewModelConsumer(): Consumer<V> = relay

    protected fun dispatchEvent(event: T) {
        publish(event)
    }

    /**
     * Drops the event when the view is gone, so a listener firing while the view is torn down
     * sends nothing.
     */
    protected fun safeDispatchUIEvent(event: T) {
        if (view != null) publish(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("ObservableSourceFragment", "onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subscription is made before super.onViewCreated, so a model the relay already holds
        // reaches the watcher synchronously, at this point.
        disposable = relay.subscribe { watcher(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun setupDefaultToolbar() {
        setupToolbar(
            title = null,
            startDrawableResId = null,
            endDrawableResId = null
        )
    }

    protected fun setupToolbar(
        title: String?,
        startDrawableResId: Int?,
        endDrawableResId: Int?
    ) {
        // Shifts the toolbar's top margin by the window inset
        toolbarView?.setWindowInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams
            // The new margin is built from margin.top as passed to the listener, not from the
            // current topMargin. For example, a 24 px inset and an 8 px margin give 32. Layout
            // params of any other type are left unchanged.
            val newMargin = insets.systemWindowInsetTop +
                    margin.top
            if (params is LinearLayout.LayoutParams) {
                params.topMargin = newMargin
            } else if (params is RelativeLayout.LayoutParams) {
                params.topMargin = newMargin
            } else if (params is ConstraintLayout.LayoutParams) {
                params.topMargin = newMargin
            }
            // Assigning the mutated params back makes the view request a new layout, so the new
            // margin takes effect.
            view.layoutParams = view.layoutParams
            return@setWindowInsetsListener insets
        }
        toolbarView?.apply {
            setNavigationIcon(toolbarNavigationIcon())
            setNavigationContentDescription(R.string.app_drawer_open)
            setNavigationOnClickListener(::onNavigationClick)
        }
        title?.let {
            toolbarView?.setTitle(it)
        }
        startDrawableResId?.let {
            toolbarView?.setStartDrawable(it)
        }
        endDrawableResId?.let {
            toolbarView?.setEndDrawable(it)
        }
    }

    /**
     * The navigation icon is the home indicator: the burger with the unviewed count.
     */
    protected open fun toolbarNavigationIcon(): Drawable = homeIndicator

    protected open fun onToolbarNavigationClick() {
        onHomeIndicatorClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigationClick(view: View) {
        onToolbarNavigationClick()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        // Clearing drops the watcher's last model, so the next view renders every field instead of
        // diffing against the destroyed one.
        watcher.clear()
        super.onDestroyView()
    }

}
