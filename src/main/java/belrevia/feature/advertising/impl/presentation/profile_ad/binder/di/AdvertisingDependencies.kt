/*
 * Services the advertising graph takes from outside the feature. AdvertisingModule's provider asks
 * for all four when it builds the advertising store.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface AdvertisingDependencies : BaseDependencies {

    val advertisingRepository: AdvertisingRepository

    val dispatchersProvider: DispatchersProvider

    val myProfileDataSource: MyProfileDataSource

    val promoRouter: PromoRouter

}
