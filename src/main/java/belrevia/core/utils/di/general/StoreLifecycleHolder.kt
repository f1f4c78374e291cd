/*
 * Process-wide registry of destroy callbacks grouped by a numeric key.
 */
package belrevia.core.utils.di.general

object StoreLifecycleHolder {

    private val destroyCallbacks = hashMapOf<Long, List<() -> Unit>>()

    fun addDestroyCallback(key: Long, destroy: () -> Unit) {
        destroyCallbacks[key] = destroyCallbacks[key].orEmpty() + listOf(destroy)
    }

    fun runDestroyCallbacks(key: Long) {
        // Removing first makes a second run for the same key do nothing.
        destroyCallbacks.remove(key)?.forEach { it.invoke() }
    }
}
