/*
 * Process-wide holder: init builds the component once and get returns it as the feature API, so
 * init must run before the first get or get throws.
 */
package belrevia.feature.push_notifications.impl.di

import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import com.bratevan.module_injector.ComponentHolder

object PushNotificationsFeatureComponentHolder : ComponentHolder<PushNotificationsFeatureApi, PushNotificationsFeatureDependencies> {

    @Volatile
    private var component: PushNotificationsFeatureComponent? = null

    override fun get(): PushNotificationsFeatureApi = component
        ?: throw IllegalStateException("PushNotificationsFeatureComponent was not initialized!")

    /**
     * Only the first call's dependencies are used; later calls are ignored.
     */
    override fun init(dependencies: PushNotificationsFeatureDependencies) {
        if (component == null) {
            synchronized(PushNotificationsFeatureComponentHolder::class.java) {
                // Checked again under the lock, since another thread may have built the component
                // after the first check.
                if (component == null) {
                    component = PushNotificationsFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
