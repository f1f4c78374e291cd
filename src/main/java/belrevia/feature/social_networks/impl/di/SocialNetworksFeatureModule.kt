/*
 * An empty Dagger module, so the feature graph itself declares no bindings.
 */
package belrevia.feature.social_networks.impl.di

import dagger.Module

@Module
abstract class SocialNetworksFeatureModule
