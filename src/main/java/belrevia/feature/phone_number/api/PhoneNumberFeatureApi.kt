/*
 * Public contract of the phone number feature: its data source plus the repository that requests
 * and checks confirmation codes.
 */
package belrevia.feature.phone_number.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository

interface PhoneNumberFeatureApi : BaseAPI {
    val phoneNumberDataSource: PhoneNumberDataSource
    val phoneNumberConfirmRepository: PhoneNumberConfirmRepository
}
