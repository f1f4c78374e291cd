/*
 * Declares two unscoped Dagger bindings for region selection. The first is a
 * SelectRegionDependencies built from the core network api and the dispatchers provider. The
 * second puts that same object into the BaseDependencies map under the SelectRegionDependencies
 * key.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class SelectRegionStoreModule {

    /**
     * Unscoped, so each request creates a new SelectRegionDependenciesImpl from the two inputs.
     */
    @Provides
    fun provideSelectRegionDependencies(
        coreNetworkApi: CoreNetworkApi,
        dispatchersProvider: DispatchersProvider
    ): SelectRegionDependencies = SelectRegionDependenciesImpl(coreNetworkApi, dispatchersProvider)

    /**
     * Keyed by the SelectRegionDependencies interface class, so lookups must use that class, not
     * the Impl class.
     */
    @Provides
    @IntoMap
    @ClassKey(SelectRegionDependencies::class)
    fun provideSelectRegionDependenciesIntoMap(dependencies: SelectRegionDependencies): BaseDependencies =
        dependencies
}
