/*
 * Holds the process-wide popups component for the module injector's ComponentHolder contract. init
 * creates it once under double-checked locking on the class. get, api and getComponent all return
 * that same instance.
 */
package belrevia.feature.popups.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.popups.api.PopupsFeatureApi

object PopupsFeatureComponentHolder : ComponentHolder<PopupsFeatureApi, PopupsFeatureDependencies> {

    /**
     * Volatile makes the write done under the lock visible to threads that read the field without
     * locking.
     */
    @Volatile
    private var component: PopupsFeatureComponent? = null

    val instance: PopupsFeatureComponentHolder
        get() = this

    /**
     * JvmName makes the Java getter api() instead of getApi().
     */
    @get:JvmName("api")
    val api: PopupsFeatureApi
        get() = get()

    /**
     * Only the first call's dependencies are used; the component lives for the process.
     */
    override fun init(dependencies: PopupsFeatureDependencies) {
        if (component == null) {
            synchronized(PopupsFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = PopupsFeatureComponent.create(dependencies)
                }
            }
        }
    }

    /**
     * Throws until init has run.
     */
    fun getComponent(): PopupsFeatureComponent = component!!

    /**
     * Declared to return PopupsFeatureComponent, narrower than the interface's PopupsFeatureApi,
     * so Kotlin callers of get() see the component type.
     */
    override fun get(): PopupsFeatureComponent = getComponent()
}
