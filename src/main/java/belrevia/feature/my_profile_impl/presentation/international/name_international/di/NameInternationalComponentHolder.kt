/*
 * Caches one component per context creation time, so every lookup with the same context shares one
 * graph. When that context is destroyed, the entry is removed and its store is disposed. A lock on
 * the holder class guards every map access.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di

import android.content.Context

import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

object NameInternationalComponentHolder {

    private var components: MutableMap<Long, NameInternationalComponent> = HashMap()

    fun getComponent(context: Context): NameInternationalComponent {
        // Throws if the context has no creation time recorded.
        val createTime = context.getCreateTime()!!
        synchronized(NameInternationalComponentHolder::class.java) {

            val component = components[createTime]
            if (component == null) {
                val dependencies = context.getContextDependencies().getDependencies(
                    NameInternationalDependencies::class.java
                ) as NameInternationalDependencies
                components[createTime] =
                    NameInternationalComponent.create(dependencies = dependencies)
                // Registered only when the component is first built, so later lookups add no
                // duplicate callbacks, and dispose runs outside the lock.
                context.addDestroyCallback {
                    synchronized(NameInternationalComponentHolder::class.java) {
                        components.remove(createTime)
                    }?.getStore()?.dispose()
                }
            }
            return components[createTime] as NameInternationalComponent
        }
    }
}
