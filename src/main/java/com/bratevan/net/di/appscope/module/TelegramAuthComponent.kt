/*
 * Wires the Telegram auth feature into the app graph. One provider assembles
 * TelegramAuthFeatureDependencies from the core network, preferences and build-variant APIs.
 * Another hands those dependencies to the shared TelegramAuthFeatureComponentHolder and returns
 * its API. A third files the same dependencies in the BaseDependencies map, keyed by their class.
 * None of the providers is scoped, so Dagger runs them again for each request.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.feature.telegram_auth.api.TelegramAuthFeatureApi
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureComponentHolder
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class TelegramAuthComponent {

    @Provides
    fun createTelegramAuthFeatureApi(
        dependencies: TelegramAuthFeatureDependencies
    ): TelegramAuthFeatureApi {
        // The holder is a single shared object, not a new instance. setDependencies runs before
        // getApi on every call, so each request passes the latest dependencies in first.
        val appComponent = TelegramAuthFeatureComponentHolder
        appComponent.setDependencies(dependencies)

        return appComponent.getApi()
    }

    @Provides
    fun provideTelegramAuthFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        appVariantsFeatureApi: AppVariantsFeatureApi
    ): TelegramAuthFeatureDependencies {
        return object : TelegramAuthFeatureDependencies {
            /**
             * The context is stored once, when the object is created. The other three members are
             * getters that read from their APIs on each access.
             */
            override val context = context
            override val networkHostDataStore: NetworkHostDataStore
                get() = coreNetworkApi.networkHostDataStore
            override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
                get() = coreAppPreferencesApi.persistentAppPreferencesDataSource
            override val buildConfigDataSource: BuildConfigDataSource
                get() = appVariantsFeatureApi.buildConfigDataSource
        }
    }

    @Provides
    @IntoMap
    @ClassKey(TelegramAuthFeatureDependencies::class)
    fun provideBaseDependencies(dependencies: TelegramAuthFeatureDependencies): BaseDependencies {
        return dependencies
    }
}
