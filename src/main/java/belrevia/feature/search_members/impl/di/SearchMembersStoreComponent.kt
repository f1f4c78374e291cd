package belrevia.feature.search_members.impl.di

import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory
import belrevia.feature.search_members.api.domain.SearchMembersStoreImpl
import belrevia.feature.search_members.impl.data.SearchMembersRepositoryImpl
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

/**
 * Keeps one search store while the search screen lives, so the list, page and filters survive a
 * new fragment view; clear drops it when the screen is gone for good.
 */
object SearchMembersStoreComponent {

    @Volatile
    private var store: SearchMembersStore? = null

    /** The search screen the store was last handed to. */
    private var owner: Any? = null

    fun getStore(dependencies: SearchMembersDependencies, owner: Any? = null): SearchMembersStore =
        (store ?: synchronized(this) {
            store ?: SearchMembersStoreImpl(
                SearchMembersStoreFactory(
                    storeFactory = DefaultStoreFactory(),
                    searchMembersRepository = SearchMembersRepositoryImpl(
                        dependencies.searchApiService,
                        dependencies.myProfileDataSource,
                        dependencies.searchCriteriaDataSource,
                        dependencies.imagesCacheRepository
                    ),
                    geoApiService = dependencies.geoApiService,
                    myProfileDataSource = dependencies.myProfileDataSource,
                    searchCriteriaDataSource = dependencies.searchCriteriaDataSource,
                    advertisingRepository = dependencies.advertisingRepository,
                    globalNewsDataSource = dependencies.globalNewsDataSource,
                    searchMembersRouter = dependencies.searchMembersRouter,
                    dispatchersProvider = dependencies.dispatchersProvider,
                )
            ).also { store = it }
        }).also { this.owner = owner }

    /** Drops the store; a screen given as [owner] drops it only while the store is still its own. */
    fun clear(owner: Any? = null) {
        if (owner != null && owner !== this.owner) return
        store?.dispose()
        store = null
    }
}
