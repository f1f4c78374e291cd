/*
 * Lists what the host must supply to build the country codes component, namely the phone number
 * data source and the dispatchers provider.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource

interface CountryCodesDependencies : BaseDependencies {
    fun getPhoneNumberDataSource(): PhoneNumberDataSource
    fun getDispatchersProvider(): DispatchersProvider
}
