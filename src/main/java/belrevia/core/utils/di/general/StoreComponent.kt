/*
 * Same lazy scoping as ScopedComponent but for MVIKotlin stores: dependencies reach createInstance
 * only on first use, and destroy disposes every collected store.
 */
package belrevia.core.utils.di.general

import com.arkivanov.mvikotlin.core.store.Store
import java.lang.ref.WeakReference

abstract class StoreComponent<T, D> {

    private var instance: T? = null
    private val subComponents = mutableSetOf<WeakReference<StoreComponent<*, *>>>()
    private val stores = mutableListOf<Store<*, *, *>>()

    protected abstract fun createInstance(dependencies: D): T

    protected open fun createStores(instance: T): Array<Store<*, *, *>> = emptyArray()

    /**
     * Dependencies passed after the instance exists are ignored until destroy resets it.
     */
    fun getInstance(dependencies: D): T {
        if (instance == null) {
            instance = createInstance(dependencies).also { instance ->
                createStores(instance).forEach { store ->
                    stores.add(store)
                }
            }
        }

        return instance!!
    }

    open fun destroy() {
        instance = null
        // Child components are destroyed before the stores are disposed.
        subComponents.forEach { it.get()?.destroy() }
        subComponents.clear()
        stores.forEach { it.dispose() }
        stores.clear()
    }
}
