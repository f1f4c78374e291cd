/*
 * Caches ProfileComponent instances in a map keyed by the Context's creation time, so repeated
 * calls for the same screen reuse one graph and one store. When that Context is destroyed, a
 * registered callback removes the entry and disposes its store.
 */
package belrevia.feature.profile.impl.presentation.profile.di

import android.content.Context

import belrevia.core.utils.di.general.ComponentHolder
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getCreateTime

object ProfileComponentHolder : ComponentHolder {

    private val components = HashMap<Long, ProfileComponent>()

    fun initAndGet(context: Context, dependencies: ProfileDependencies): ProfileComponent {

        // The not-null assertion throws if getCreateTime returns null for this Context.
        val createTime = context.getCreateTime()!!

        if (components[createTime] == null) {
            synchronized(ProfileComponentHolder::class.java) {
                components[createTime] = ProfileComponent.create(dependencies)

                // The callback is registered only when a new component is created, so each map
                // entry gets one removal and dispose.
                context.addDestroyCallback {
                    components.remove(createTime)
                        ?.getProfileStore()
                        ?.dispose()
                }
            }
        }
        return components[createTime]!!
    }
}
