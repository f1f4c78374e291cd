/*
 * Lists the services the host must supply to ProfileComponent. Dagger turns each property into a
 * binding, and ProfileModule's provider parameters are resolved from them. Resources and the user,
 * like-or-not and polls API services feed only the data source. Routing and dispatchers feed only
 * the store, while both data sources feed both.
 */
package belrevia.feature.profile.impl.presentation.profile.di

import android.content.res.Resources

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface ProfileDependencies : BaseDependencies {
    val resources: Resources
    val userApiService: UserApiService
    val dispatchersProvider: DispatchersProvider
    val likeOrNotApiService: LikeOrNotApiService
    val globalNewsDataSource: GlobalNewsDataSource
    val pollsApiService: PollsApiService
    val myProfileDataSource: MyProfileDataSource
    val globalRouting: GlobalRouting
}
