/*
 * Dagger module that assembles the column switcher store. It passes the four dependencies given to
 * the component into ColumnSwitcherStoreFactory, together with a new MVIKotlin
 * DefaultStoreFactory, and returns the store that factory creates.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStoreFactory

import dagger.Module
import dagger.Provides

@Module
internal class ColumnSwitcherModule {

    /**
     * This method has no scope annotation, so Dagger runs it each time a ColumnSwitcherStore is
     * requested. Each run builds a new store and a new DefaultStoreFactory.
     */
    @Provides
    fun provideColumnSwitcherStore(
        myProfileDataSource: MyProfileDataSource,
        memberProfileApiService: MemberProfileApiServiceV2,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider
    ): ColumnSwitcherStore {
        return ColumnSwitcherStoreFactory(
            storeFactory = DefaultStoreFactory(),
            myProfileDataSource = myProfileDataSource,
            memberProfileApiService = memberProfileApiService,
            globalNewsDataSource = globalNewsDataSource,
            dispatchersProvider = dispatchersProvider
        ).create()
    }

}
