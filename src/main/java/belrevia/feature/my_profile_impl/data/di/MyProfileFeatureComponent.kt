/*
 * Declares the feature's Dagger component, which exposes MyProfileFeatureApi and takes its outside
 * bindings from MyProfileFeatureDependencies.
 */
package belrevia.feature.my_profile_impl.data.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [MyProfileFeatureDependencies::class])
abstract class MyProfileFeatureComponent : MyProfileFeatureApi {
    companion object {
        fun create(myProfileFeatureDependencies: MyProfileFeatureDependencies): MyProfileFeatureComponent {
            // The builder needs the dependencies instance before build().
            return DaggerMyProfileFeatureComponent.newBuilder()
                .setDependencies(myProfileFeatureDependencies)
                .build()
        }
    }
}
