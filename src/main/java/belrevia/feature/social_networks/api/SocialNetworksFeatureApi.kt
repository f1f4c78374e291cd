/*
 * Public entry point of the social networks feature, exposing its sign-in data source.
 */
package belrevia.feature.social_networks.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource

interface SocialNetworksFeatureApi: BaseAPI {

    val socialNetworksAuthDataSource: SocialNetworksAuthDataSource
}
