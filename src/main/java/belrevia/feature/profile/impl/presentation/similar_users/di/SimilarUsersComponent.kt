/*
 * Dagger component for the similar-users feature: it combines SimilarUsersModule with an outside
 * SimilarUsersDependencies and exposes the result through SimilarUsersFeatureApi.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di

import belrevia.feature.profile.api.domain.similar_users.SimilarUsersFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [SimilarUsersModule::class],
    dependencies = [SimilarUsersDependencies::class]
)
@Singleton
abstract class SimilarUsersComponent : SimilarUsersFeatureApi {

    companion object {
        /**
         * Dagger's generated builder requires the dependencies instance and throws at build() if
         * it is missing.
         */
        fun create(
            dependencies: SimilarUsersDependencies,
        ): SimilarUsersComponent = DaggerSimilarUsersComponent
            .builder()
            .dependencies(dependencies)
            .build()
    }

}
