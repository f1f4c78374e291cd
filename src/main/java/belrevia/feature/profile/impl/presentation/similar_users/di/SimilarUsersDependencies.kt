/*
 * Lists what the similar-users component needs from outside: the similar-members API service,
 * global routing and dispatchers, which Dagger then injects into SimilarUsersModule's providers.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider

interface SimilarUsersDependencies : BaseDependencies {
    fun getSimilarMembersApiService(): SimilarMembersApiService
    fun getGlobalRouting(): GlobalRouting
    fun getDispatchersProvider(): DispatchersProvider
}
