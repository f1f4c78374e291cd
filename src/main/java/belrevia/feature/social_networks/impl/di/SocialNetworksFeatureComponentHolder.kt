/*
 * Keeps one lazily created feature component for the process and hands it out as the public API.
 * initialize must run before getApi or getComponent, because both throw on the null component.
 */
package belrevia.feature.social_networks.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.social_networks.api.SocialNetworksFeatureApi

internal object SocialNetworksFeatureComponentHolder : ComponentHolder<SocialNetworksFeatureApi, SocialNetworksFeatureDependencies> {
    @Volatile
    private var component: SocialNetworksFeatureComponent? = null

    override fun initialize(dependencies: SocialNetworksFeatureDependencies) {
        if (component == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // inner check stops racing threads from building two components. Later calls with
            // other dependencies are ignored.
            synchronized(SocialNetworksFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = SocialNetworksFeatureComponent.createComponent(dependencies)
                }
            }
        }
    }

    override fun getApi(): SocialNetworksFeatureApi {
        return getComponent()
    }

    fun getComponent(): SocialNetworksFeatureComponent {
        return component!!
    }
}
