/*
 * Keeps one LikeButtonComponent per owning context, keyed by that context's creation time, and
 * tears it down when the owner is destroyed. Lookup, creation and removal all lock the holder
 * class, so the map is changed by one thread at a time. The destroy callback removes the entry
 * under the lock and disposes the returned store outside it.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

object LikeButtonComponentHolder {

    private val components = HashMap<Long, LikeButtonComponent>()

    fun getComponent(context: Context): LikeButtonComponent {
        // Throws if the context reports no creation time.
        val createTime = context.getCreateTime()!!

        synchronized(LikeButtonComponentHolder::class.java) {
            if (components[createTime] == null) {
                val dependencies = context.getContextDependencies()
                    .getDependencies(LikeButtonDependencies::class.java) as LikeButtonDependencies
                components[createTime] = LikeButtonComponent.create(dependencies)

                // Drop the component and dispose its store once the owner is destroyed
                context.addDestroyCallback {
                    val impl = synchronized(LikeButtonComponentHolder::class.java) {
                        components.remove(createTime)
                    }
                    impl?.getLikeButtonStore()?.dispose()
                }
            }

            return components[createTime] as LikeButtonComponent
        }
    }
}
