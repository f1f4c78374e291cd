/*
 * Defines what the feature component needs from outside: two repositories, three data sources, two
 * network API services and a routing object. The component names this interface as its Dagger
 * dependency, so each member becomes a provision that can be injected inside the feature; the
 * implementation is handed over through AboutMemberFeatureScopedComponent.createComponent.
 */
package belrevia.feature.app_settings.impl.domain.about_member.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface AboutMemberFeatureDependencies : BaseDependencies {

    /**
     * These two are functions while the rest are properties; both compile to getter methods that
     * Dagger reads as provisions.
     */
    fun aboutSubscriptionRepository(): AboutSubscriptionRepository

    fun inAppBillingRepository(): InAppBillingRepository

    val globalNewsDataSource: GlobalNewsDataSource

    val myProfileDataSource: MyProfileDataSource

    val memberProfileApiService: MemberProfileApiService

    val aboutMemberGlobalRouting: AboutMemberGlobalRouting

    val memberPaymentsApiService: MemberPaymentsApiService

    val appSettingsDataSource: AppSettingsDataSource

}
