/*
 * Lists what the settings feature takes from outside: two network services and data sources for
 * news, profile and app preferences. Dagger exposes each getter to the component, so a provider
 * must implement all five.
 */
package belrevia.feature.app_settings.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface AppSettingsFeatureDependencies : BaseDependencies {
    fun getSettingsApiService(): SettingsApiService
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun getMemberPaymentsApiService(): MemberPaymentsApiService
}
