/*
 * Base activity that is itself an RxJava ObservableSource: each observer passed to subscribe is
 * attached to a private PublishSubject. It also holds a deferred action that runs on the main
 * thread about 100 ms after each resume.
 */
package belrevia.core.utils.presentation.common

import android.os.Handler
import android.os.Looper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

abstract class ComposeObservableSourceActivity<T, V, News> : BelreviaActivityBase(),
    ObservableSource<T> {

    private val subject = PublishSubject.create<T>()
    private val stateRelay = BehaviorRelay.create<V>()
    private val newsRelay = PublishRelay.create<News>()

    private var pendingAction: (() -> Unit)? = null

    /**
     * The action is cleared after it is invoked, so each assignment runs at most once.
     */
    private fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onResume() {
        super.onResume()
        // The delay lets resume finish before the action runs. If nothing is pending, the posted
        // callback does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            runPendingAction()
        }, 100)
    }

    override fun subscribe(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
