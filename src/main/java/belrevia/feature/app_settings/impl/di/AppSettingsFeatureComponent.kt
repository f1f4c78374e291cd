/*
 * Builds the settings feature's Dagger component, which exposes AppSettingsFeatureApi and takes
 * all outside objects from one dependencies interface.
 */
package belrevia.feature.app_settings.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_settings.api.AppSettingsFeatureApi

import dagger.Component

@PerFeature
@Component(dependencies = [AppSettingsFeatureDependencies::class])
abstract class AppSettingsFeatureComponent : AppSettingsFeatureApi {

    companion object {
        /**
         * Each call builds a separate component, so PerFeature-scoped objects are shared only
         * within the instance returned.
         */
        fun create(appSettingsFeatureDependencies: AppSettingsFeatureDependencies): AppSettingsFeatureComponent =
            DaggerAppSettingsFeatureComponent.builder()
                .setDependencies(appSettingsFeatureDependencies)
                .build()
    }
}
