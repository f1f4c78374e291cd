/*
 * Contract for starting SMS retrieval, with no result returned.
 */
package belrevia.feature.sms_retrieved.api.domain

interface SmsRetrieverDataSource {

    fun startSmsRetriever()
}
