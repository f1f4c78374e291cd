/*
 * Lists what the phone number feature takes from the rest of the app: SMS retrieval, global news
 * and profile data sources, and the phone verify and confirm network services, which the component
 * reads as its outside bindings.
 */
package belrevia.feature.phone_number.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource

interface PhoneNumberFeatureDependencies: BaseDependencies {
    val smsRetrieverDataSource: SmsRetrieverDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val myProfileDataSource: MyProfileDataSource
    val phoneVerifyApiService: PhoneVerifyApiService
    val phoneNumberConfirmApiService: PhoneNumberConfirmApiService
}
