/*
 * Lazily builds one instance per scope and ties Rx disposables to it; destroy tears down the
 * instance, its live child scopes and the disposables together.
 */
package belrevia.core.utils.di.general

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class ScopedComponent<T> {

    private var instance: T? = null
    private val subScopes = mutableSetOf<WeakReference<ScopedComponent<*>>>()
    private val disposables = CompositeDisposable()

    protected abstract fun createInstance(): T

    fun getInstance(): T {
        // Disposables are made only when a new instance is built, never on repeat calls.
        if (instance == null) {
            instance = createInstance().also { instance ->
                createDisposables(instance).forEach { disposable ->
                    disposables.add(disposable)
                }
            }
        }
        return instance!!
    }

    protected open fun createDisposables(instance: T): Array<Disposable> = emptyArray()

    open fun destroy() {
        instance = null
        subScopes.forEach { it.get()?.destroy() }
        subScopes.clear()
        // clear disposes them but keeps the container usable, so the next getInstance can rebuild.
        disposables.clear()
    }

    fun addSubScope(subScope: ScopedComponent<*>): T {
        subScopes.add(WeakReference(subScope))
        return getInstance()
    }
}
