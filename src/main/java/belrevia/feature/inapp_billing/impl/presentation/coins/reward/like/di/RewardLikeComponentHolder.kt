/*
 * Caches one RewardLikeComponent per context, keyed by the context's create time, and drops it
 * when that context is destroyed. Lookups and removals share one class-level lock, so two callers
 * with the same key get the same instance.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

internal object RewardLikeComponentHolder {
    private var components: MutableMap<Long, RewardLikeComponent> = hashMapOf()

    fun getComponent(context: Context): RewardLikeComponent {
        // The context must report a create time, because a null here throws NullPointerException.
        val key = context.getCreateTime()!!
        synchronized(RewardLikeComponentHolder::class.java) {
            if (components[key] == null) {
                val dependencies =
                    context.getContextDependencies().getDependencies(RewardLikeDependencies::class.java)
                components[key] = RewardLikeComponent.createComponent(dependencies as RewardLikeDependencies)
                // Releases the component and its store once the owning lifecycle is destroyed
                context.addDestroyCallback {
                    // Removal runs under the lock, while dispose runs after the lock is released.
                    synchronized(RewardLikeComponentHolder::class.java) { components.remove(key) }?.rewardLikeStore?.dispose()
                }
            }
            return components[key] as RewardLikeComponent
        }
    }
}
