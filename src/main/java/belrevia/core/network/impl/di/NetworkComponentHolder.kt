/*
 * Holds the single network component for the process. init builds it once from the supplied
 * dependencies, and get or getComponent return it afterwards.
 */
package belrevia.core.network.impl.di

import android.util.Log

import com.bratevan.module_injector.ComponentHolder

import belrevia.core.network.api.CoreNetworkApi

object NetworkComponentHolder : ComponentHolder<CoreNetworkApi, NetworkCoreDependencies> {

    @Volatile
    private var component: CoreNetworkComponent? = null

    override fun get(): CoreNetworkApi = getComponent()

    /**
     * Calling this before init throws IllegalStateException.
     */
    fun getComponent(): CoreNetworkComponent {
        return component
            ?: throw IllegalStateException("DeviceInfoCoreComponent was not initialized!")
    }

    override fun init(dependencies: NetworkCoreDependencies) {
        Log.i("DeviceInfoCoreCH", "init()")
        // Double-checked locking on the volatile field: only the first init creates the component,
        // and later calls drop their dependencies.
        if (component == null) {
            synchronized(NetworkComponentHolder::class.java) {
                if (component == null) {
                    Log.i("AntitheftFeatureCH", "initAndGet()")
                    component = CoreNetworkComponent.create(dependencies)
                }
            }
        }
    }

}
