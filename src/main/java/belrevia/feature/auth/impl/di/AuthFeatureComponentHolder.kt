/*
 * Keeps at most one AuthFeatureComponent per process. init builds it once from the given
 * dependencies, getComponent and getApi hand it out, and reset drops it so that the next init
 * builds a new one.
 */
package belrevia.feature.auth.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.auth.api.AuthFeatureApi

object AuthFeatureComponentHolder : ComponentHolder<AuthFeatureApi, AuthFeatureDependencies> {
    @Volatile
    private var component: AuthFeatureComponent? = null

    /**
     * Throws NullPointerException if called before init or after reset.
     */
    fun getComponent(): AuthFeatureComponent = component!!

    override fun init(dependencies: AuthFeatureDependencies) {
        // Double-checked locking. The volatile read skips the lock once the component exists, and
        // the second check inside the lock stops two racing callers from both creating a
        // component.
        if (component == null) {
            synchronized(AuthFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = AuthFeatureComponent.create(dependencies)
                }
            }
        }
    }

    fun initAndGet(dependencies: AuthFeatureDependencies): AuthFeatureComponent {
        // If a component already exists, the new dependencies are ignored and the first component
        // is returned.
        init(dependencies)

        return getComponent()
    }

    override fun getApi(): AuthFeatureApi = getComponent()

    override fun reset() {
        // Anyone still holding the old component keeps using it; only later calls see the new one.
        component = null
    }
}
