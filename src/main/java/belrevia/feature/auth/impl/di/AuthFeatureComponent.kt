/*
 * Dagger component for the auth feature, scoped with PerFeature, that receives
 * AuthFeatureDependencies as a component dependency and exposes both AuthFeatureApi and those same
 * dependencies; create is its single builder entry point.
 */
package belrevia.feature.auth.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.auth.api.AuthFeatureApi

import dagger.Component

@Component(dependencies = [AuthFeatureDependencies::class])
@PerFeature
abstract class AuthFeatureComponent :
    AuthFeatureApi,
    AuthFeatureDependencies {
    companion object {
        fun create(authFeatureDependencies: AuthFeatureDependencies): AuthFeatureComponent =
            DaggerAuthFeatureComponent
                .builder()
                .dependencies(authFeatureDependencies)
                .build()
    }
}
