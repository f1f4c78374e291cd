/*
 * Declares the per-feature Dagger component of the Telegram sign-in feature. It combines the
 * host's dependencies with the feature module, exposes the feature API and injects
 * TelegramAuthActivity. The create method must be given the dependencies, which the builder
 * requires before build.
 */
package belrevia.feature.telegram_auth.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.telegram_auth.TelegramAuthActivity
import belrevia.feature.telegram_auth.api.TelegramAuthFeatureApi

import dagger.Component

@PerFeature
@Component(
    dependencies = [TelegramAuthFeatureDependencies::class],
    modules = [TelegramAuthFeatureModule::class]
)
abstract class TelegramAuthFeatureComponent : TelegramAuthFeatureApi {

    abstract fun inject(activity: TelegramAuthActivity)

    companion object {
        fun create(dependencies: TelegramAuthFeatureDependencies): TelegramAuthFeatureComponent =
            DaggerTelegramAuthFeatureComponent.builder()
                .dependencies(dependencies)
                .build()
    }
}
