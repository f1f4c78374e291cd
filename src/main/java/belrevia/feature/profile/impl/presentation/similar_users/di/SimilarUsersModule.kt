/*
 * Dagger module that wires the similar-users data layer to its MVIKotlin store: the API service is
 * wrapped in SimilarUsersDataSourceImpl, which then feeds SimilarUsersStoreFactory together with
 * routing and dispatchers.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di

import androidx.compose.runtime.internal.StabilityInferred
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersDataSource
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStore
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStoreFactory
import belrevia.feature.profile.impl.data.SimilarUsersDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 1)
class SimilarUsersModule {
    /**
     * Binds the data source interface to the network-backed implementation.
     */
    @Provides
    fun provideDataSource(
        similarMembersApiService: SimilarMembersApiService
    ): SimilarUsersDataSource =
        SimilarUsersDataSourceImpl(
            similarMembersApiService = similarMembersApiService,
        )

    /**
     * Neither provider is scoped, so Dagger calls it again on each request, and each call builds a
     * new store with its own DefaultStoreFactory.
     */
    @Provides
    fun provideStore(
        similarUsersDataSource: SimilarUsersDataSource,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider,
    ): SimilarUsersStore =
        SimilarUsersStoreFactory(
            storeFactory = DefaultStoreFactory(),
            similarUsersDataSource = similarUsersDataSource,
            globalRouting = globalRouting,
            dispatchersProvider = dispatchersProvider
        ).create()
}
