/*
 * Supplies the country-codes screen with its dependencies. The object reads the phone-number data
 * source from PhoneNumberFeatureApi on each call and returns the injected DispatchersProvider. It
 * is also registered in the BaseDependencies map under CountryCodesDependencies::class.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class CountryCodesModule {

    @Provides
    fun provideCountryCodesDependencies(
        phoneNumberFeatureApi: PhoneNumberFeatureApi,
        dispatchersProvider: DispatchersProvider
    ): CountryCodesDependencies {
        return object : CountryCodesDependencies {
            override fun getPhoneNumberDataSource(): PhoneNumberDataSource
                = phoneNumberFeatureApi.phoneNumberDataSource
            override fun getDispatchersProvider() = dispatchersProvider
        }
    }

    /**
     * Returns the object built by provideCountryCodesDependencies for this request, retyped as
     * BaseDependencies so it fits the class-keyed map multibinding.
     */
    @Provides
    @IntoMap
    @ClassKey(CountryCodesDependencies::class)
    fun provideCountryCodesBaseDependencies(
        countryCodesDependencies: CountryCodesDependencies
    ): BaseDependencies {
        return countryCodesDependencies
    }
}
