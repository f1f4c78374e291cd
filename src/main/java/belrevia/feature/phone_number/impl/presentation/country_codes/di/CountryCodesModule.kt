/*
 * Builds the country codes store and the binder that drives it. The store is built from the data
 * source and the dispatchers through CountryCodesStoreFactory, and the binder pairs a store with a
 * dispatchers provider, so the store has to exist first.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStoreFactory
import belrevia.feature.phone_number.impl.presentation.country_codes.CountryCodesBinder
import dagger.Module

@Module
class CountryCodesModule {

    /**
     * Each call creates a new DefaultStoreFactory and therefore a new store, so two calls give two
     * independent stores with separate state.
     */
    fun createStore(
        phoneNumberDataSource: PhoneNumberDataSource,
        dispatchersProvider: DispatchersProvider
    ): CountryCodesStore =
        CountryCodesStoreFactory(
            storeFactory = DefaultStoreFactory(),
            phoneNumberDataSource = phoneNumberDataSource,
            dispatchersProvider = dispatchersProvider
        ).createStore()

    /**
     * The binder drives exactly the store passed in, so pass the instance from createStore for UI
     * and state to stay in step.
     */
    fun createBinder(
        store: CountryCodesStore,
        dispatchersProvider: DispatchersProvider,
    ): CountryCodesBinder = CountryCodesBinder(
        store = store,
        dispatchersProvider = dispatchersProvider
    )
}
