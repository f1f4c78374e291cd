/*
 * Caches one EditPropertyComponent per context and property id, so repeated lookups share the same
 * store. A component is built on first request from dependencies registered on the context. A
 * destroy callback registered on the context removes the component and disposes its store.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import android.content.Context
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

object EditPropertyComponentHolder {

    // Components keyed by the context's creation time, then by property id
    private var components: MutableMap<Long, MutableMap<PropertyId, EditPropertyComponent>> = HashMap()

    fun get(context: Context, propertyId: PropertyId): EditPropertyComponent {
        // `!!` throws if the context has no creation time. Contexts with different creation times
        // get separate inner maps.
        val createTime = context.getCreateTime()!!.toLong()
        // The class-wide lock makes the check-then-create sequence atomic, so concurrent calls for
        // the same key build only one component.
        synchronized(EditPropertyComponentHolder::class.java) {
            if (components[createTime] == null) {
                components[createTime] = hashMapOf()
            }
            if (components[createTime]!![propertyId] == null) {
                val deps =
                    context.getContextDependencies().getDependencies(EditPropertyDependencies::class.java)

                components[createTime]!![propertyId] =
                    EditPropertyComponent.create(deps as EditPropertyDependencies)

                // Drop the component and release its store when the context is destroyed
                context.addDestroyCallback {
                    synchronized(EditPropertyComponentHolder::class.java) {
                        // Removal happens under the lock, but dispose runs on the removed
                        // component after the lock is released. If nothing was removed, `?.` skips
                        // dispose.
                        components[createTime]!!.remove(propertyId)
                    }?.editPropertyStore?.dispose()
                }
            }
            // The entry was ensured above within the same locked block, so these `!!` cannot fail
            // here.
            return components[createTime]!![propertyId]!!
        }
    }
}
