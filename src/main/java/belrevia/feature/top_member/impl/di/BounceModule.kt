/*
 * Builds the feature's one store: Dagger passes in four services from BounceDependencies, and the
 * provider hands them to BounceStoreFactory along with a fresh DefaultStoreFactory, then returns
 * what create() gives.
 */
package belrevia.feature.top_member.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceStore
import belrevia.feature.top_member.api.domain.BounceStoreFactory

import dagger.Module
import dagger.Provides

@Module
class BounceModule {
    /**
     * Has no scope annotation, so Dagger runs this method, with a new DefaultStoreFactory, on
     * every request for BounceStore rather than caching one instance.
     */
    @Provides
    fun createBounceStore(
        dispatchersProvider: DispatchersProvider,
        bounceDataSource: BounceDataSource,
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
    ): BounceStore =
        BounceStoreFactory(
            storeFactory = DefaultStoreFactory(),
            dispatchersProvider = dispatchersProvider,
            bounceDataSource = bounceDataSource,
            globalNewsDataSource = globalNewsDataSource,
            myProfileDataSource = myProfileDataSource,
        ).create()
}
