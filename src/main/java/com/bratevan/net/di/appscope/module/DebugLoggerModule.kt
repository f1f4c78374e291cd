/*
 * Declares two chained bindings: a CoreNetworkApi is wrapped into DebugLoggerDependenciesImpl, and
 * that dependencies object is passed to DebugLoggerFeatureComponent.getOrCreate to obtain the
 * DebugLoggerFeatureApi.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureComponent
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class DebugLoggerModule {

    /**
     * getOrCreate is called again on every resolution of this binding.
     */
    @Provides
    fun provideDebugLoggerFeatureApi(dependencies: DebugLoggerFeatureDependencies): DebugLoggerFeatureApi =
        DebugLoggerFeatureComponent.getOrCreate(dependencies)

    @Provides
    fun provideDebugLoggerFeatureDependencies(coreNetworkApi: CoreNetworkApi): DebugLoggerFeatureDependencies =
        DebugLoggerDependenciesImpl(coreNetworkApi)
}
