/*
 * Declares the Dagger graph for the in-app review feature, built from an externally supplied
 * InAppReviewDependencies plus InAppReviewModule, and exposed to callers as InAppReviewFeatureApi.
 */
package belrevia.feature.inapp_review.impl.presentation.di

import belrevia.feature.inapp_review.api.domain.InAppReviewFeatureApi

import dagger.Component

import javax.inject.Singleton

@Component(dependencies = [InAppReviewDependencies::class], modules = [InAppReviewModule::class])
@Singleton
abstract class InAppReviewComponent : InAppReviewFeatureApi {

    companion object {

        /**
         * Each call builds a fresh, independent graph, so keeping a single instance is up to the
         * caller.
         */
        fun create(dependencies: InAppReviewDependencies): InAppReviewComponent =
            DaggerInAppReviewComponent
                .builder()
                .setDependencies(dependencies)
                .build()
    }

}
