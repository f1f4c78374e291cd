/*
 * Public BaseAPI of the in-app billing feature. Through it, other modules get the billing,
 * onboarding, member payments and free coins repositories and the member payments REST service.
 * They depend only on these interface types and never on the feature's implementation classes.
 */
package belrevia.feature.inapp_billing.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository

interface InAppBillingFeatureApi : BaseAPI {

    val inAppBillingRepository: InAppBillingRepository

    val iabOnBoardService: IabOnBoardService

    val memberPaymentsRepository: MemberPaymentsRepository

    val freeCoinsRepository: FreeCoinsRepository

    val memberPaymentsApiService: MemberPaymentsApiService
}
