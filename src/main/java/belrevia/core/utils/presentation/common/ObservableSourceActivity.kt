package belrevia.core.utils.presentation.common

import android.os.Bundle
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

abstract class ObservableSourceActivity<T : Any> : BelreviaActivityBase(), ObservableSource<T> {

    /**
     * A PublishSubject only hands observers the values published after they subscribe; anything
     * published earlier is lost.
     */
    private val subject = PublishSubject.create<T>()
    private var hasSavedState = false

    override fun subscribe(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    protected fun publish(t: T) {
        subject.onNext(t)
    }

    /** Hands a UI event to the bindings subscribed to this activity, and so to the store. */
    protected fun dispatchEvent(event: T) {
        publish(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only when the activity is recreated from a saved state.
        hasSavedState = savedInstanceState != null
    }

}
