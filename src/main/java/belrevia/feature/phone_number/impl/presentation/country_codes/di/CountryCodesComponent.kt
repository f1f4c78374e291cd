/*
 * A per-feature Dagger component that exposes CountryCodesFeatureApi and is built only from
 * CountryCodesDependencies supplied from outside.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.phone_number.api.CountryCodesFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [
        CountryCodesDependencies::class
    ]
)
abstract class CountryCodesComponent : CountryCodesFeatureApi {

    companion object {

        /**
         * Wraps the generated builder so that callers never touch the Dagger class directly.
         */
        fun create(dependencies: CountryCodesDependencies): CountryCodesComponent =
            DaggerCountryCodesComponent
                .builder()
                .setDependencies(dependencies)
                .build()
    }
}
