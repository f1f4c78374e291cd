/*
 * Supplies the like-button store to the component. It passes the five host dependencies and
 * MVIKotlin's default store factory into LikeButtonStoreFactory, then calls create().
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStoreFactory
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
class LikeButtonModule {

    /**
     * The provider is unscoped, so each request for LikeButtonStore through this component runs
     * the factory again and yields a new store, with a new DefaultStoreFactory as well.
     */
    @Provides
    fun provideLikeButtonStore(
        myProfileDataSource: MyProfileDataSource,
        likeOrNotRepository: LikeOrNotRepository,
        globalNewsDataSource: GlobalNewsDataSource,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider,
    ): LikeButtonStore = LikeButtonStoreFactory(
        storeFactory = DefaultStoreFactory(),
        myProfileDataSource = myProfileDataSource,
        likeOrNotRepository = likeOrNotRepository,
        globalNewsDataSource = globalNewsDataSource,
        globalRouting = globalRouting,
        dispatchersProvider = dispatchersProvider
    ).create()
}
