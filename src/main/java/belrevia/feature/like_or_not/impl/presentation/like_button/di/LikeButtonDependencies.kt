/*
 * Lists the services the like-button component needs from its host. The holder looks up an
 * implementation in the context's dependency registry, and each property feeds one parameter of
 * LikeButtonModule's store provider.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface LikeButtonDependencies: BaseDependencies {

    val likeOrNotRepository: LikeOrNotRepository
    val globalRouting: GlobalRouting
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
}
