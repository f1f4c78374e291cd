package belrevia.core.utils.presentation.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Compose fragment base that publishes its events as an [ObservableSource].
 */
abstract class ComposeObservableSourceFragment<T : Any, V, News> :
    MainFragmentBase(), ObservableSource<T> {
    /**
     * Events emitted before an observer subscribes are not replayed to it.
     */
    private val eventSubject: PublishSubject<T> = PublishSubject.create()
    private var activityConfig = 0

    /**
     * Only one deferred action is kept, so a second call before resume replaces the first.
     */
    private var pendingAction: (() -> Unit)? = null

    // true when this fragment or any of its parents is being removed
    private fun Fragment.isParentChainAlive(): Boolean =
        isRemoving || (parentFragment?.isParentChainAlive() ?: false)

    private fun runPendingAction(fragment: ComposeObservableSourceFragment<*, *, *>) {
        fragment.pendingAction?.invoke()
        fragment.pendingAction = null
    }

    override fun onResume() {
        super.onResume()
        // The pending action runs 100 ms after every resume, on the main thread, and is then
        // cleared, so each deferred action runs at most once.
        Handler(Looper.getMainLooper()).postDelayed({ runPendingAction(this) }, 100)
    }

    protected fun runWhenResumed(action: () -> Unit) {
        // пытаемся осознать, в каком мы сейчас состоянии
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            // выполним action сразу
            action()
        } else {
            // отложим выполнение
            pendingAction = action
        }
    }

    /**
     * New subscribers immediately get the latest state, while the event relay below only delivers
     * what arrives after subscribing.
     */
    val stateRelay: BehaviorRelay<V> =
        BehaviorRelay.create()

    val eventRelay: PublishRelay<News> =
        PublishRelay.create()

    /**
     * False while the activity is changing configuration; true when the activity is
     * finishing; otherwise true when the fragment or one of its parents is being removed.
     */
    fun Fragment.isFragmentActive(): Boolean =
        if (activity?.isChangingConfigurations == true) {
            false
        } else if (activity?.isFinishing == true) {
            true
        } else {
            isParentChainAlive()
        }


    protected fun emitEvent(event: Any?) {
        // Null events are dropped, and the cast to T is not checked at runtime.
        if (event != null) {
            eventSubject.onNext(event as T)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityT = requireActivity()
        if (activityT is BelreviaActivityBase) {
            // The value stays 0 when the host is not a BelreviaActivityBase.
            activityConfig = activityT.getInsetTop()
        }
    }

    override fun subscribe(observer: Observer<in T>) {
        eventSubject.subscribe(observer)
    }
}
