/*
 * Holds the device-accounts component for the process. init creates it once under double-checked
 * locking, and get and getComponent return that same instance.
 */
package belrevia.feature.device_accounts.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi

/**
 * Keeps one component for the whole process once init has run.
 */
object DeviceAccountsFeatureComponentHolder :
    ComponentHolder<DeviceAccountsFeatureApi, DeviceAccountsFeatureDependencies> {

    /**
     * Volatile makes a component written under the lock visible to readers that do not take it.
     */
    @Volatile
    private var component: DeviceAccountsFeatureComponent? = null

    override fun init(dependencies: DeviceAccountsFeatureDependencies) {
        // Once a component exists, later calls to init are ignored, even with different
        // dependencies.
        if (component == null) {
            synchronized(DeviceAccountsFeatureComponentHolder::class.java) {
                // Checked again under the lock, so two threads racing past the first check create
                // only one component.
                if (component == null) {
                    component = DeviceAccountsFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun get(): DeviceAccountsFeatureApi = getComponent()

    /**
     * Throws NullPointerException until init has run.
     */
    fun getComponent(): DeviceAccountsFeatureComponent = component!!
}
