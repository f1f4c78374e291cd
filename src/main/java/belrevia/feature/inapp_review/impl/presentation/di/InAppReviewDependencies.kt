/*
 * Lists what the in-app review graph needs from the host app; every property here is a binding
 * consumed by one of the two providers in InAppReviewModule, split between the store and the data
 * source.
 */
package belrevia.feature.inapp_review.impl.presentation.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface InAppReviewDependencies : BaseDependencies {

    /**
     * Passed to the data source under the name appContext.
     */
    val context: Context

    val globalNewsDataSource: GlobalNewsDataSource

    val dispatchersProvider: DispatchersProvider

    val myProfileDataSource: MyProfileDataSource

    /**
     * Goes to the store factory together with dispatchersProvider, myProfileDataSource and
     * globalNewsDataSource.
     */
    val applicationCoroutineScope: ApplicationCoroutineScope

    /**
     * Both network services are used only by InAppReviewDataSourceImpl, not by the store.
     */
    val memberProfileApiService: MemberProfileApiServiceV2

    val userApiService: UserApiService

    val activityManagerDataSource: ActivityManagerDataSource

}
