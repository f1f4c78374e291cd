package belrevia.feature.sms_retrieved.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi

/**
 * Keeps one component for the whole process once init has run; the SMS receiver injects itself
 * from it.
 */
object SmsRetrievedFeatureComponentHolder :
    ComponentHolder<SmsRetrievedFeatureApi, SmsRetrievedFeatureDependencies> {

    @Volatile
    var component: SmsRetrievedFeatureComponent? = null
        private set

    override fun init(dependencies: SmsRetrievedFeatureDependencies) {
        if (component == null) {
            synchronized(SmsRetrievedFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = SmsRetrievedFeatureComponent.createComponent(dependencies)
                }
            }
        }
    }

    /**
     * Throws NullPointerException until init has run.
     */
    override fun get(): SmsRetrievedFeatureApi = component!!
}
