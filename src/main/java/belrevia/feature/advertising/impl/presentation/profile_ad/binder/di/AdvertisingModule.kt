/*
 * Dagger module that turns the placement passed to its constructor into an AdvertisingStore. It
 * hands that placement, together with the dependency services, to an AdvertisingStoreFactory
 * backed by MVIKotlin's DefaultStoreFactory.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di

import androidx.compose.runtime.internal.StabilityInferred
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStoreFactory
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class AdvertisingModule(private val placement: Placement) {

    /**
     * The provider has no scope annotation, so each request the graph makes for an
     * AdvertisingStore runs the factory again and yields a new store. Every such store uses this
     * module's placement.
     */
    @Provides
    fun provideAdvertisingStore(
        myProfileDataSource: MyProfileDataSource,
        promoRouter: PromoRouter,
        dispatchersProvider: DispatchersProvider,
        advertisingRepository: AdvertisingRepository
    ): AdvertisingStore =
        AdvertisingStoreFactory(
            placement,
            DefaultStoreFactory(),
            advertisingRepository,
            myProfileDataSource,
            promoRouter,
            dispatchersProvider
        ).create()

}
