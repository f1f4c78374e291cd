/*
 * Lists what the feature takes from outside, which Dagger supplies through the component's
 * dependencies: build configuration data, activity lifecycle processing and the social network
 * data pull API service.
 */
package belrevia.feature.social_networks.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing

interface SocialNetworksFeatureDependencies : BaseDependencies {
    val buildConfigDataSource: BuildConfigDataSource
    val activityLifecycleProcessing: ActivityLifecycleProcessing
    val socialNetworkDataPullApiService: SocialNetworkDataPullApiService
}
