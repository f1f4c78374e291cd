/*
 * Declares two unscoped Dagger bindings for the server-driven app config feature. The first is a
 * dependencies object built from the application Context and the core network api. The second is
 * the feature api built from those dependencies through the feature component. Unlike the other
 * modules shown, this one adds nothing to the BaseDependencies map.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class ServerDrivenAppConfigModule {

    /**
     * With no scope annotation, createComponent runs again for every request of the api.
     */
    @Provides
    fun provideServerDrivenAppConfigFeatureApi(
        dependencies: ServerDrivenAppConfigFeatureDependencies
    ): ServerDrivenAppConfigFeatureApi = ServerDrivenAppConfigFeatureComponent.createComponent(dependencies)

    /**
     * Each request builds a new ServerDrivenAppConfigDependenciesImpl from the context and the
     * network api.
     */
    @Provides
    fun provideServerDrivenAppConfigFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi
    ): ServerDrivenAppConfigFeatureDependencies = ServerDrivenAppConfigDependenciesImpl(context, coreNetworkApi)
}
