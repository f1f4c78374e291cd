/*
 * Public entry point of the SMS retrieval feature, handing out its data source.
 */
package belrevia.feature.sms_retrieved.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource

interface SmsRetrievedFeatureApi : BaseAPI {

    fun getSmsRetrieverDataSource(): SmsRetrieverDataSource
}
