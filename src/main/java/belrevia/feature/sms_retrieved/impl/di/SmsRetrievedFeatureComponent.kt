/*
 * Dagger component for the SMS retrieval feature. It exposes the feature API and injects
 * SmsBroadcastReceiver instances, taking every outside object from the dependencies passed to its
 * factory.
 */
package belrevia.feature.sms_retrieved.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver

import dagger.Component

@PerFeature
@Component(dependencies = [SmsRetrievedFeatureDependencies::class])
abstract class SmsRetrievedFeatureComponent :
    SmsRetrievedFeatureApi {

    /**
     * Sets the receiver's injectable properties, including its news data source.
     */
    abstract fun inject(smsBroadcastReceiver: SmsBroadcastReceiver)

    companion object {
        fun createComponent(dependencies: SmsRetrievedFeatureDependencies): SmsRetrievedFeatureComponent {
            return DaggerSmsRetrievedFeatureComponent
                .newBuilder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
