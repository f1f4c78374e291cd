/*
 * Exposes the in-app review store to other modules through the injector's BaseAPI contract.
 */
package belrevia.feature.inapp_review.api.domain

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore

interface InAppReviewFeatureApi : BaseAPI {
    val store: InAppReviewStore
}
