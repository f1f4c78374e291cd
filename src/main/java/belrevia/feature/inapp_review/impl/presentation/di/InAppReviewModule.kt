/*
 * Wires the in-app review store and its data source: provideInAppReviewDataSource builds the data
 * source from host services, and Dagger passes that result into provideInAppReviewStore, which
 * assembles the store through InAppReviewStoreFactory. Neither provider carries a scope, so every
 * injection of either type runs its provider again and yields a new object, even though the
 * component is annotated Singleton.
 */
package belrevia.feature.inapp_review.impl.presentation.di

import android.content.Context

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStoreFactory
import belrevia.feature.inapp_review.impl.data.InAppReviewDataSourceImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@Module
class InAppReviewModule {

    /**
     * Receives InAppReviewDataSource from the provider below, not from the dependencies interface.
     */
    @Provides
    fun provideInAppReviewStore(
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider,
        inAppReviewDataSource: InAppReviewDataSource,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): InAppReviewStore {
        // A new DefaultStoreFactory is made on each call, and create() returns the built store
        // rather than the factory.
        return InAppReviewStoreFactory(
            storeFactory = DefaultStoreFactory(),
            myProfileDataSource = myProfileDataSource,
            inAppReviewDataSource = inAppReviewDataSource,
            globalNewsDataSource = globalNewsDataSource,
            dispatchersProvider = dispatchersProvider,
            applicationCoroutineScope = applicationCoroutineScope,
        ).create()
    }

    @Provides
    fun provideInAppReviewDataSource(
        context: Context,
        activityManagerDataSource: ActivityManagerDataSource,
        userApiService: UserApiService,
        memberProfileApiService: MemberProfileApiServiceV2
    ): InAppReviewDataSource {
        // The host Context is passed in as appContext; the activity manager and both network
        // services are passed through unchanged.
        return InAppReviewDataSourceImpl(
            appContext = context,
            activityManagerDataSource = activityManagerDataSource,
            userApiService = userApiService,
            memberProfileApiService = memberProfileApiService
        )
    }

}
