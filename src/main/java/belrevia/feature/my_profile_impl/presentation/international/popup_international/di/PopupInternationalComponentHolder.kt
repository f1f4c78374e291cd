/*
 * Caches one popup component per host context, keyed by the value getCreateTime returns, so
 * repeated lookups from the same context share one graph and one store. A destroy callback,
 * registered when the entry is first created, removes that entry and disposes its store.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

object PopupInternationalComponentHolder {

    private val components: MutableMap<Long, PopupInternationalComponent> = HashMap()

    fun get(context: Context, popupId: Long?, message: String): PopupInternationalComponent {
        // The double-bang throws if the context yields no create time, and this happens before any
        // locking.
        val createTime = context.getCreateTime()!!

        synchronized(PopupInternationalComponentHolder::class.java) {
            // popupId and message only take effect on the first call for a key. Later calls with
            // the same key return the existing component and ignore their arguments.
            if (components[createTime] == null) {
                val dependencies = context
                    .getContextDependencies()
                    .getDependencies(PopupInternationalDependencies::class.java)
                components[createTime] = PopupInternationalComponent.create(
                    popupId, message, dependencies as PopupInternationalDependencies
                )
                // Drop the component and dispose its store once the context is destroyed
                context.addDestroyCallback {
                    // Only the map removal is locked, and dispose runs outside the lock. If the
                    // entry is already gone, nothing is disposed.
                    synchronized(PopupInternationalComponentHolder::class.java) {
                        components.remove(createTime)
                    }?.getPopupInternationalStore()?.dispose()
                }
            }

            return components[createTime]!!
        }
    }

}
