/*
 * Caches one ColumnSwitcherComponent per owning context, keyed by that context's creation time,
 * under a lock on the holder class. The first get for a key builds the component and registers a
 * destroy callback. Later gets with the same key return the cached instance.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di

import android.content.Context

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime
import belrevia.core.utils.di.general.addDestroyCallback

import java.util.HashMap

object ColumnSwitcherComponentHolder {

    private var components: MutableMap<Long, ColumnSwitcherComponent> = HashMap()

    fun get(context: Context): ColumnSwitcherComponent {
        // Throws NullPointerException when the context has no creation time.
        val key = context.getCreateTime()!!
        synchronized(ColumnSwitcherComponentHolder::class.java) {
            if (components[key] == null) {
                val dependencies = context.getContextDependencies()
                    .getDependencies(ColumnSwitcherDependencies::class.java)
                components[key] = ColumnSwitcherComponent.create(
                    dependencies = dependencies as ColumnSwitcherDependencies
                )

                // Release the component and dispose its store when the owner is destroyed
                context.addDestroyCallback {
                    // The store is disposed after the lock is released. If the key is already
                    // gone, nothing is disposed.
                    synchronized(ColumnSwitcherComponentHolder::class.java) {
                        components.remove(key)
                    }?.columnSwitcherStore?.dispose()
                }
            }
            return components[key] as ColumnSwitcherComponent
        }
    }

}
