/*
 * Declares the feature-scoped Dagger component that exposes PhoneNumberFeatureApi and takes every
 * outside object from one PhoneNumberFeatureDependencies instance.
 */
package belrevia.feature.phone_number.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [PhoneNumberFeatureDependencies::class])
abstract class PhoneNumberFeatureComponent : PhoneNumberFeatureApi {

    companion object {
        /**
         * Each call builds a new component with its own scoped objects; the holder calls this once
         * and caches the result.
         */
        fun create(phoneNumberFeatureDependencies: PhoneNumberFeatureDependencies): PhoneNumberFeatureComponent {
            return DaggerPhoneNumberFeatureComponent
                .builder()
                .setDependencies(phoneNumberFeatureDependencies)
                .build()
        }
    }
}
