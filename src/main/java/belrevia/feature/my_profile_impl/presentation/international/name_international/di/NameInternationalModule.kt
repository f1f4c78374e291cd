/*
 * Dagger module that turns host-supplied services into the feature's data source and store. The
 * data source wraps the user API service, and the store factory combines it with the profile data
 * source, the dispatchers and the application scope.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalDataSource
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStoreFactory
import belrevia.feature.my_profile_impl.data.international.name_international.NameInternationalDataSourceImpl

import dagger.Module
import dagger.Provides

@Module
class NameInternationalModule {
    /**
     * Unscoped, so every request yields a new data source instance.
     */
    @Provides
    fun provideDataSource(
        userApiService: UserApiService
    ): NameInternationalDataSource {
        return NameInternationalDataSourceImpl(userApiService)
    }

    /**
     * Also unscoped, so each injection of NameInternationalStore builds a fresh store. create()
     * runs here, so consumers receive a ready store rather than the factory.
     */
    @Provides
    fun provideStore(
        nameInternationalDataSource: NameInternationalDataSource,
        myProfileDataSource: MyProfileDataSource,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): NameInternationalStore {
        return NameInternationalStoreFactory(
            DefaultStoreFactory(),
            nameInternationalDataSource,
            myProfileDataSource,
            dispatchersProvider,
            applicationCoroutineScope
        ).create()
    }
}
