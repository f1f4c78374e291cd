/*
 * Pairs optional social network auth data with an optional effect to emit.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource

data class SocialNetworkGetDataResult(
    val socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData?,
    val effect: LoginFeature.Effect?
)
