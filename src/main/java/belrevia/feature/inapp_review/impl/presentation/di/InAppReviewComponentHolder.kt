/*
 * Keeps one process-wide InAppReviewComponent; initialize must run before featureApi or
 * getComponent, because both only read the stored field and never build it themselves.
 */
package belrevia.feature.inapp_review.impl.presentation.di

import belrevia.feature.inapp_review.api.domain.InAppReviewFeatureApi

object InAppReviewComponentHolder {

    @Volatile
    private var component: InAppReviewComponent? = null

    val featureApi: InAppReviewFeatureApi
        get() = getComponent()

    fun initialize(
        dependencies: InAppReviewDependencies
    ): InAppReviewComponentHolder {
        // Double-checked so the component is built only once
        if (component == null) {
            synchronized(InAppReviewComponentHolder::class.java) {
                // Checked again under the lock because another thread may have set it while this
                // one waited; later calls keep the first dependencies and ignore new ones.
                if (component == null) {
                    component = InAppReviewComponent.create(dependencies)
                }
            }
        }
        return this
    }

    fun getComponent(): InAppReviewComponent {
        // Throws NullPointerException if initialize has not run yet.
        return component!!
    }

}
