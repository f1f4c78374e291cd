/*
 * Creates the unlock-likes component for a context on first request, using dependencies looked up
 * through that context, and caches it in a map. Every read and write of the map happens under the
 * holder's class lock, so concurrent callers for the same context share one instance. Destroying
 * the context removes the entry and disposes the component's store.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getCreateTime
import belrevia.core.utils.di.general.getContextDependencies

internal object UnlockLikesComponentHolder {
    // Components are keyed by the context's creation time and released when that context is destroyed
    private val components: MutableMap<Long, UnlockLikesComponent> = mutableMapOf()

    fun getOrCreateComponent(context: Context): UnlockLikesComponent {
        // A context without a creation time throws here, before the lock is taken.
        val contextCreateTime = context.getCreateTime()!!
        synchronized(UnlockLikesComponentHolder::class.java) {
            if (components[contextCreateTime] == null) {
                val unlockLikesDependencies = context.getContextDependencies().getDependencies(UnlockLikesDependencies::class.java) as UnlockLikesDependencies
                components[contextCreateTime] = UnlockLikesComponent.create(unlockLikesDependencies)
                context.addDestroyCallback {
                    synchronized(UnlockLikesComponentHolder::class.java) {
                        // remove returns null when the entry is already gone, so the safe calls
                        // skip dispose in that case, and dispose runs after the lock is released.
                        components.remove(contextCreateTime)
                    }?.getUnlockLikesStore()?.dispose()
                }
            }
            return components[contextCreateTime] as UnlockLikesComponent
        }
    }
}
