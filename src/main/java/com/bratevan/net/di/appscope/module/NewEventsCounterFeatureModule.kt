/*
 * Wires the new-events counter feature in three steps. provideNewEventsCounterFeatureDependencies
 * builds the dependency object, provideNewEventsCounterFeatureApi hands it to
 * NewEventsCounterFeatureComponentHolder and returns the holder's component, and
 * provideNewEventsCounterDataStore reads the data store from that API. Requesting the data store
 * therefore drives the whole chain. Unlike the other modules here, nothing is put into the
 * BaseDependencies map; the dependencies go straight to the holder.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponentHolder
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class NewEventsCounterFeatureModule {

    @Provides
    fun provideNewEventsCounterFeatureApi(
        dependencies: NewEventsCounterFeatureDependencies
    ): NewEventsCounterFeatureApi {
        // init must run before appComponent is read on the next line. Because the method is
        // unscoped, Dagger repeats this init on every request of NewEventsCounterFeatureApi,
        // including each one made through provideNewEventsCounterDataStore.
        NewEventsCounterFeatureComponentHolder.init(dependencies)
        return NewEventsCounterFeatureComponentHolder.appComponent
    }

    @Provides
    fun provideNewEventsCounterDataStore(
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi
    ): NewEventsCounterDataStore {
        return newEventsCounterFeatureApi.newEventsCounterDataStore
    }

    @Provides
    fun provideNewEventsCounterFeatureDependencies(
        context: Context,
        appEventsFeatureApi: AppEventsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): NewEventsCounterFeatureDependencies {
        // Inside the object the bare names would refer to its own properties, so the arguments are captured here.
        val capturedContext = context
        val capturedApplicationCoroutineScope = applicationCoroutineScope
        val capturedDispatchersProvider = dispatchersProvider
        // context and the two coroutine values come from captures, while globalNewsDataSource and
        // memberProfileApiServiceV2 are re-read from their APIs on each access.
        return object : NewEventsCounterFeatureDependencies {
            override val context: Context
                get() = capturedContext
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

            override val memberProfileApiServiceV2: MemberProfileApiServiceV2
                get() = coreNetworkApi.memberProfileApiServiceV2

            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = capturedApplicationCoroutineScope

            override val dispatchersProvider: DispatchersProvider
                get() = capturedDispatchersProvider

        }
    }
}
