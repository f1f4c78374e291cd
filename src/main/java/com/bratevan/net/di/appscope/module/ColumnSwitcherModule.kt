/*
 * Dagger module that gives the column switcher screen access to profile, news, dispatchers and the
 * profile network service through ColumnSwitcherDependencies, and adds that object to the
 * BaseDependencies map under its class key. The profile, news and network getters forward to an
 * injected API each time they are called, while the dispatchers provider is returned as it was
 * injected.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class ColumnSwitcherModule {

    @Provides
    fun provideColumnSwitcherDependencies(
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider
    ): ColumnSwitcherDependencies {

        // The anonymous object captures the provider's parameters, so its getters keep working for
        // as long as the feature holds it.
        return object : ColumnSwitcherDependencies {

            override fun getGlobalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource
            override fun getDispatchersProvider(): DispatchersProvider
                = dispatchersProvider
            override fun getMyProfileDataSource(): MyProfileDataSource
                = myProfileFeatureApi.myProfileDataSource
            /**
             * The V2 profile service is taken directly from CoreNetworkApi here, not created
             * through a Retrofit instance as in the auth and settings wiring.
             */
            override fun getMemberProfileApiService(): MemberProfileApiServiceV2
                = coreNetworkApi.memberProfileApiServiceV2

        }
    }

    /**
     * Makes the column switcher dependencies available as BaseDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(ColumnSwitcherDependencies::class)
    fun provideBaseDependencies(columnSwitcherDependencies: ColumnSwitcherDependencies): BaseDependencies =
        columnSwitcherDependencies

}
