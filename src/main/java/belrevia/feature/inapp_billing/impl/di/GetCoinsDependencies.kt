/*
 * Declares what a host module must supply before the get-coins screen can be built. It covers
 * navigation through GetCoinsRouter, coroutine dispatchers, the member's profile, and repositories
 * for payments, free coins and popups.
 */
package belrevia.feature.inapp_billing.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository

interface GetCoinsDependencies: BaseDependencies {
    val coinsRouter: GetCoinsRouter
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val memberPaymentsRepository: MemberPaymentsRepository
    val freeCoinsRepository: FreeCoinsRepository
    val popupsRepository: PopupsRepository
}
