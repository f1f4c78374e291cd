/*
 * Lists everything the main feature's Dagger graph takes from outside, as provision methods that
 * Dagger reads as bindings for MainComponent. MainModule.appStore consumes most of them, and
 * MainStoreComponent hands in an implementation when it creates the component.
 */
package com.bratevan.net.impl.di

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.inapp_update.api.InAppUpdateRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

interface MainDependencies: BaseDependencies {

    /**
     * NavigatorHolder, GlobalRouting and Router are not consumed by MainModule; callers reach them
     * only through MainComponent's matching methods.
     */
    fun navigatorHolder(): NavigatorHolder

    fun inAppUpdateRepository(): InAppUpdateRepository

    fun persistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource

    fun userAppPreferencesDataSource(): UserAppPreferencesDataSource

    fun myProfileDataSource(): MyProfileDataSource

    fun authDataSource(): AuthDataSource

    fun globalRouting(): GlobalRouting

    fun promoRouter(): PromoRouter

    fun advertisingRepository(): AdvertisingRepository

    fun popupStarter(): PopupStarter

    fun newEventsCounterDataStore(): NewEventsCounterDataStore

    fun searchCriteriaDataSource(): SearchCriteriaDataSource

    /**
     * Consumed only by MainModule.checkVersionDataSource, not by appStore directly.
     */
    fun memberApiService(): MemberApiService

    fun deviceInfoRepository(): DeviceInfoRepository

    fun pushNotificationChannelsDataStore(): PushNotificationChannelsDataStore

    fun permissionsDataStore(): PermissionsDataStore

    fun globalNewsDataSource(): GlobalNewsDataSource

    fun router(): Router

    /**
     * Used twice: passed to AppStoreFactory and re-exposed by MainComponent.dispatchersProvider.
     */
    fun dispatchersProvider(): DispatchersProvider
}
