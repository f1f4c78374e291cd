/*
 * Exposes the country codes binder to other modules through the module-injector API.
 */
package belrevia.feature.phone_number.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.phone_number.impl.presentation.country_codes.CountryCodesBinder

interface CountryCodesFeatureApi : BaseAPI {
    val countryCodesBinder: CountryCodesBinder
}
