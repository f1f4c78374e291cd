/*
 * Keeps one liked-list component for the process. init builds it once, using double-checked
 * locking on the volatile field. get and getComponent return it, and reset clears it so a later
 * init can rebuild.
 */
package belrevia.feature.liked_list.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.liked_list.api.LikedListFeatureApi

internal object LikedListFeatureComponentHolder :
    ComponentHolder<LikedListFeatureApi, LikedListFeatureDependencies> {
    @Volatile
    private var component: LikedListFeatureComponent? = null

    /**
     * Throws if called before init or after reset.
     */
    fun getComponent() = component!!

    override fun init(dependencies: LikedListFeatureDependencies) {
        if (component == null) {
            synchronized(LikedListFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = LikedListFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun get(): LikedListFeatureApi {
        return getComponent()
    }

    override fun reset() {
        component = null
    }
}
