/*
 * Tells Dagger how to build the feature's NewEventsCounterDataStore. The provide method takes the
 * context, member profile API service, application coroutine scope, dispatchers and global news
 * source from the graph. It passes them by name to NewEventsCounterDataStoreImpl, so the order of
 * its own parameters need not match the constructor's.
 */
package belrevia.feature.new_events_counter.impl.di

import android.content.Context
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.data.NewEventsCounterDataStoreImpl
import dagger.Module
import dagger.Provides

@Module
class NewEventsCounterFeatureModule {

    @PerFeature
    @Provides
    fun provideNewEventsCounterDataStore(
        context: Context,
        memberProfileApiService: MemberProfileApiServiceV2,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
        globalNewsDataSource: GlobalNewsDataSource,
    ): NewEventsCounterDataStore = NewEventsCounterDataStoreImpl(
        context = context,
        memberProfileApiService = memberProfileApiService,
        globalNewsDataSource = globalNewsDataSource,
        applicationCoroutineScope = applicationCoroutineScope,
        dispatchersProvider = dispatchersProvider,
    )
}
