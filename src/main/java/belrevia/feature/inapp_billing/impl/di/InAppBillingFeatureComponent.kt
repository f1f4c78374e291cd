/*
 * Dagger component that builds the in-app billing feature's public API from one
 * InAppBillingFeatureDependencies instance. Bindings marked @PerFeature live as long as this
 * component does.
 */
package belrevia.feature.inapp_billing.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [InAppBillingFeatureDependencies::class])
abstract class InAppBillingFeatureComponent: InAppBillingFeatureApi {

    companion object {
        /**
         * Each call builds a new component, so objects scoped per feature are not shared between
         * components made by separate calls.
         */
        fun create(inAppBillingFeatureDependencies: InAppBillingFeatureDependencies): InAppBillingFeatureComponent {
            return DaggerInAppBillingFeatureComponent
                .builder()
                .inAppBillingFeatureDependencies(inAppBillingFeatureDependencies)
                .build()
        }
    }
}
