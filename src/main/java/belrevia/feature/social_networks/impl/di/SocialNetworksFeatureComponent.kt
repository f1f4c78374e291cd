/*
 * Declares the Dagger component that builds the social networks feature graph from outside
 * dependencies and an empty module, and exposes it through the feature's public API type.
 */
package belrevia.feature.social_networks.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.social_networks.api.SocialNetworksFeatureApi
import dagger.Component

@Component(dependencies = [SocialNetworksFeatureDependencies::class], modules = [SocialNetworksFeatureModule::class])
@PerFeature
internal abstract class SocialNetworksFeatureComponent : SocialNetworksFeatureApi {
    companion object {
        /**
         * This is the only place the component is built; Dagger's generated builder needs the
         * dependencies set before build.
         */
        fun createComponent(componentDependencies: SocialNetworksFeatureDependencies): SocialNetworksFeatureComponent {
            return DaggerSocialNetworksFeatureComponent.builder()
                .dependencies(componentDependencies)
                .build()
        }
    }
}
