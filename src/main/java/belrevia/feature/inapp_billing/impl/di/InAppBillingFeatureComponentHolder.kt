/*
 * Builds the billing feature's component once, using double-checked locking, and hands it out as
 * the feature API after init.
 */
package belrevia.feature.inapp_billing.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi

object InAppBillingFeatureComponentHolder :
    ComponentHolder<InAppBillingFeatureApi, InAppBillingFeatureDependencies> {

    /**
     * Volatile lets a thread that skips the lock see a component that another thread has just
     * assigned.
     */
    @Volatile
    private var component: InAppBillingFeatureComponent? = null

    /**
     * Only the first call's dependencies are used; the component lives for the process.
     */
    override fun init(dependencies: InAppBillingFeatureDependencies) {
        if (component == null) {
            synchronized(InAppBillingFeatureComponentHolder::class.java) {
                // Checked again under the lock, because another thread may have created the
                // component while this one waited.
                if (component == null) {
                    component = InAppBillingFeatureComponent.create(dependencies)
                }
            }
        }
    }

    /**
     * Throws a NullPointerException if init has not run yet.
     */
    override fun get(): InAppBillingFeatureApi = component!!
}
