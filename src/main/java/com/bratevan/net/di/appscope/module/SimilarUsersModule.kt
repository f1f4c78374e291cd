/*
 * Provides SimilarUsersDependencies as an anonymous object that exposes the similar-members API
 * service, global routing and dispatchers through getter functions. It also contributes that
 * object to the BaseDependencies map under the SimilarUsersDependencies class key. Both providers
 * are unscoped.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class SimilarUsersModule {

    @Provides
    fun provideSimilarUsersDependencies(
        coreNetworkApi: CoreNetworkApi,
        routing: GlobalRouting,
        dispatchers: DispatchersProvider
    ): SimilarUsersDependencies {

        return object : SimilarUsersDependencies {

            /**
             * Reads the service from CoreNetworkApi on each call, while routing and dispatchers
             * are returned as captured at provide time.
             */
            override fun getSimilarMembersApiService(): SimilarMembersApiService
                = coreNetworkApi.similarMembersApiService

            override fun getGlobalRouting(): GlobalRouting
                = routing

            override fun getDispatchersProvider(): DispatchersProvider
                = dispatchers
        }
    }

    @Provides
    @IntoMap
    @ClassKey(SimilarUsersDependencies::class)
    fun provideSimilarUsersBaseDependencies(
        similarUsersDependencies: SimilarUsersDependencies
    ): BaseDependencies {

        // Returned as BaseDependencies so the multibinding map can hold it under its class key.
        return similarUsersDependencies
    }
}
