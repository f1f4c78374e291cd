package belrevia.feature.sms_retrieved.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The host supplies a Context and the news source the received codes are published to.
 */
interface SmsRetrievedFeatureDependencies : BaseDependencies {
    val context: Context

    val globalNewsDataSource: GlobalNewsDataSource
}
