/*
 * Supplies the two bindings the profile component builds for itself. The data source is assembled
 * from host services, then passed with routing, dispatchers and the shared data sources into
 * ProfileStoreFactory. Dagger resolves every parameter here either from ProfileDependencies or
 * from the other provider in this module. The store provider is the only one scoped, so the data
 * source can be built more than once while the store cannot.
 */
package belrevia.feature.profile.impl.presentation.profile.di

import android.content.res.Resources

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.profile.api.domain.profile_store.ProfileDataSource
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.api.domain.profile_store.ProfileStoreFactory
import belrevia.feature.profile.impl.data.ProfileDataSourceImpl

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProfileModule {


    /**
     * Unscoped, so Dagger runs this every time a ProfileDataSource is requested. The store
     * provider requests it, and it runs only the first time the scoped store is built.
     */
    @Provides
    fun createProfileDataSource(
        resources: Resources,
        userApiService: UserApiService,
        likeOrNotApiService: LikeOrNotApiService,
        pollsApiService: PollsApiService,
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
    ): ProfileDataSource {
        // Named arguments bind each service to its matching parameter, so reordering this
        // provider's parameters cannot swap two services of the same shape.
        return ProfileDataSourceImpl(
            resources = resources,
            userApiService = userApiService,
            likeOrNotApiService = likeOrNotApiService,
            pollsApiService = pollsApiService,
            myProfileDataSource = myProfileDataSource,
            globalNewsDataSource = globalNewsDataSource,
        )
    }

    /**
     * Singleton-scoped, so each component creates one store with its own
     * DefaultStoreFactory. Reuse comes only from the holder keeping one component per Context.
     */
    @Provides
    @Singleton
    fun createProfileStore(
        myProfileDataSource: MyProfileDataSource,
        profileDataSource: ProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider
    ): ProfileStore {
        // The factory object is thrown away after create(); only the resulting store is kept and
        // cached by the Singleton scope.
        return ProfileStoreFactory(
            storeFactory = DefaultStoreFactory(),
            myProfileDataSource = myProfileDataSource,
            profileDataSource = profileDataSource,
            globalNewsDataSource = globalNewsDataSource,
            globalRouting = globalRouting,
            dispatchersProvider = dispatchersProvider
        ).create()
    }
}
