/*
 * Dagger component for the app-locale feature, exposing AppLocaleFeatureApi and built from
 * AppLocaleFeatureDependencies under the PerFeature scope.
 */
package belrevia.feature.change_app_locale.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi

import dagger.Component

@Component(dependencies = [AppLocaleFeatureDependencies::class])
@PerFeature
abstract class AppLocaleFeatureComponent : AppLocaleFeatureApi {
    companion object {
        /**
         * AppLocaleFeatureComponentHolder.init calls this to build the component from the
         * generated builder.
         */
        fun create(appLocaleFeatureDependencies: AppLocaleFeatureDependencies): AppLocaleFeatureComponent {
            return DaggerAppLocaleFeatureComponent.builder()
                .setDependencies(appLocaleFeatureDependencies)
                .build()
        }
    }
}
