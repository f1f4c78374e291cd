/*
 * Keeps one DeviceInfoCoreComponent for the process: init builds it on the first call only, with
 * double-checked locking on the volatile field so other threads see it once set, and get throws
 * IllegalStateException until init has run.
 */
package belrevia.core.device_info.impl.di

import belrevia.core.device_info.api.CoreDeviceInfoApi
import com.bratevan.module_injector.ComponentHolder

object DeviceInfoCoreComponentHolder : ComponentHolder<CoreDeviceInfoApi, DeviceInfoCoreDependencies> {

    @Volatile
    private var component: DeviceInfoCoreComponent? = null

    override fun get(): CoreDeviceInfoApi = component
        ?: throw IllegalStateException("DeviceInfoCoreComponent was not initialized!")

    override fun init(dependencies: DeviceInfoCoreDependencies) {
        if (component == null) {
            synchronized(DeviceInfoCoreComponentHolder::class.java) {
                if (component == null) {
                    component = DeviceInfoCoreComponent.create(dependencies)
                }
            }
        }
    }
}
