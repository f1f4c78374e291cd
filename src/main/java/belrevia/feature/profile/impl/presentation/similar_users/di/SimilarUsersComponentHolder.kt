/*
 * Caches one SimilarUsersComponent per Context, keyed by the context's creation time, and drops it
 * when that context is destroyed. getComponent builds the component on first request and registers
 * that cleanup, and every read and write of the map happens under a lock on the holder class.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersFeatureApi

@StabilityInferred(parameters = 1)
object SimilarUsersComponentHolder {

    private var components: MutableMap<Long, SimilarUsersComponent> = HashMap()

    fun getComponent(context: Context): SimilarUsersFeatureApi {
        // The !! throws if the context reports no creation time, so only contexts that have one
        // may be passed.
        val id = context.getCreateTime()!!
        synchronized(SimilarUsersComponentHolder::class.java) {
            if (components[id] == null) {
                components[id] =
                    SimilarUsersComponent.create(
                        context.getContextDependencies().getDependencies(SimilarUsersDependencies::class.java) as SimilarUsersDependencies
                    )

                context.addDestroyCallback {
                    val component = synchronized(SimilarUsersComponentHolder::class.java) {
                        components.remove(id)
                    }
                    // Disposal runs after the lock is released, and if the entry was already
                    // removed, nothing is disposed.
                    component?.similarUsersStore()?.dispose()
                }
            }
            return components[id] as SimilarUsersComponent
        }
    }
}
