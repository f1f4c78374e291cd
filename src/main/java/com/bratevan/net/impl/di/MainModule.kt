/*
 * Builds the main feature's AppStore. Dagger fills appStore's parameters from MainDependencies,
 * except CheckVersionDataSource, which checkVersionDataSource creates here by wrapping the
 * MemberApiService. The collected dependencies go to AppStoreFactory, and createStore returns the
 * finished store. Neither method has a scope annotation, so Dagger runs them again for every
 * request instead of caching the result.
 */
package com.bratevan.net.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.api.domain.AppStore
import com.bratevan.net.api.domain.AppStoreFactory
import com.bratevan.net.api.domain.CheckVersionDataSource
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.impl.data.CheckVersionDataSourceImpl

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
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

import dagger.Module
import dagger.Provides

/**
 * internal limits the module to this Kotlin module; MainStoreComponent creates it directly with
 * MainModule().
 */
@Module
internal class MainModule {

    /**
     * Each call builds a new DefaultStoreFactory and a new store, so calling
     * MainComponent.appStore twice yields two independent stores; MainStoreComponent.createStores
     * calls it once. Note the renaming: persistentAppPreferencesDataSource goes to
     * appPreferencesDataSource and userAppPreferencesDataSource to userPreferencesDataSource.
     */
    @Provides
    fun appStore(
        inAppUpdateRepository: InAppUpdateRepository,
        myProfileDataSource: MyProfileDataSource,
        authDataSource: AuthDataSource,
        advertisingRepository: AdvertisingRepository,
        popupStarter: PopupStarter,
        promoRouter: PromoRouter,
        newEventsCounterDataStore: NewEventsCounterDataStore,
        searchCriteriaDataSource: SearchCriteriaDataSource,
        checkVersionDataSource: CheckVersionDataSource,
        dispatchersProvider: DispatchersProvider,
        deviceInfoRepository: DeviceInfoRepository,
        pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
        permissionsDataStore: PermissionsDataStore,
        globalNewsDataSource: GlobalNewsDataSource,
        userAppPreferencesDataSource: UserAppPreferencesDataSource,
        persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    ): AppStore = AppStoreFactory(
        storeFactory = DefaultStoreFactory(),
        inAppUpdateRepository = inAppUpdateRepository,
        appPreferencesDataSource = persistentAppPreferencesDataSource,
        userPreferencesDataSource = userAppPreferencesDataSource,
        myProfileDataSource = myProfileDataSource,
        authDataSource = authDataSource,
        promoRouter = promoRouter,
        advertisingRepository = advertisingRepository,
        popupStarter = popupStarter,
        newEventsCounterDataStore = newEventsCounterDataStore,
        searchCriteriaDataSource = searchCriteriaDataSource,
        checkVersionDataSource = checkVersionDataSource,
        deviceInfoRepository = deviceInfoRepository,
        pushNotificationChannelsDataStore = pushNotificationChannelsDataStore,
        permissionsDataStore = permissionsDataStore,
        globalNewsDataSource = globalNewsDataSource,
        dispatchersProvider = dispatchersProvider
    ).createStore()

    /**
     * Binds the interface to CheckVersionDataSourceImpl so that appStore depends only on
     * CheckVersionDataSource. With no scope, each AppStore creation gets its own instance.
     */
    @Provides
    fun checkVersionDataSource(
        memberApiService: MemberApiService
    ): CheckVersionDataSource = CheckVersionDataSourceImpl(
        memberApiService = memberApiService
    )
}
