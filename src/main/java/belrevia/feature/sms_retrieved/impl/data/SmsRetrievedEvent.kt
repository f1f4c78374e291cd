package belrevia.feature.sms_retrieved.impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * News that an SMS with a confirmation code arrived; code holds its first run of digits.
 */
data class SmsRetrievedEvent(val code: String) : GlobalNewsDataSource.GlobalNews
