/*
 * Keeps the activity manager component for the whole process: init builds it once under
 * double-checked locking, and get hands it out only after that.
 */
package belrevia.feature.activity_manager.impl.di

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import com.bratevan.module_injector.ComponentHolder

/**
 * One component per process: a second one would register a second set of activity callbacks.
 */
object ActivityManagerFeatureComponentHolder : ComponentHolder<ActivityManagerFeatureApi, ActivityManagerFeatureDependencies> {

    /**
     * Volatile, so a thread that skips the lock still sees a fully built component.
     */
    @Volatile
    private var component: ActivityManagerFeatureComponent? = null

    /**
     * Throws IllegalStateException until init has run.
     */
    override fun get(): ActivityManagerFeatureApi = component
        ?: throw IllegalStateException("ActivityManagerFeatureComponent was not initialized!")

    override fun init(dependencies: ActivityManagerFeatureDependencies) {
        if (component == null) {
            synchronized(ActivityManagerFeatureComponentHolder::class.java) {
                // Checked again under the lock, so two racing init calls build one component; the
                // dependencies of any later call are ignored.
                if (component == null) {
                    component = ActivityManagerFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
