/*
 * Builds the MainDependencies object for the main app module from app-scope feature APIs and
 * services. It also publishes that object into a map of BaseDependencies keyed by its class.
 * Dagger supplies each parameter of provideMainDependencies. Plain bindings are captured once,
 * while values held inside feature APIs such as authFeatureApi or coreAppPreferencesApi are read
 * from that API on every call to the matching method. asMainBaseDependencies takes the result of
 * the first provider, so the map entry is the same kind of anonymous object.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.impl.di.MainDependencies

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.api.AuthFeatureApi
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.inapp_update.api.InAppUpdateRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class MainAppModule {
    /**
     * Unscoped, so Dagger calls this for every request of MainDependencies, including each time
     * the BaseDependencies map is built. Each call returns a fresh anonymous object wrapping
     * whatever instances the feature API bindings yield.
     */
    @Provides
    fun provideMainDependencies(
        context: Context,
        inAppUpdateRepository: InAppUpdateRepository,
        myProfileFeatureApi: MyProfileFeatureApi,
        authFeatureApi: AuthFeatureApi,
        advertisingRepository: AdvertisingRepository,
        popupsFeatureApi: PopupsFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        deviceInfoFeatureApi: DeviceInfoFeatureApi,
        pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
        permissionsDataStore: PermissionsDataStore,
        dispatchersProvider: DispatchersProvider,
        router: Router,
        promoRouter: PromoRouter,
        globalRouting: GlobalRouting,
        navigatorHolder: NavigatorHolder,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        memberApiService: MemberApiService,
    ): MainDependencies {
        // Inside the object the bare names would refer to its own properties, so the arguments are captured here.
        val capturedAdvertisingRepository = advertisingRepository
        val capturedPermissionsDataStore = permissionsDataStore
        val capturedDispatchersProvider = dispatchersProvider
        val capturedInAppUpdateRepository = inAppUpdateRepository
        val capturedRouter = router
        val capturedGlobalRouting = globalRouting
        val capturedPromoRouter = promoRouter
        val capturedMemberApiService = memberApiService
        val capturedPushNotificationChannelsDataStore = pushNotificationChannelsDataStore
        val capturedNavigatorHolder = navigatorHolder
        // Methods fall into two groups. Those returning a captured parameter give back the exact
        // instance injected here. Those reading a property or getter of a feature API
        // (globalNewsDataSource, authDataSource, popupStarter and others) ask that API again on
        // each call, so they reflect whatever it holds at that moment.
        return object : MainDependencies {

            override fun advertisingRepository(): AdvertisingRepository
                = capturedAdvertisingRepository

            override fun globalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource

            override fun permissionsDataStore(): PermissionsDataStore
                = capturedPermissionsDataStore

            override fun dispatchersProvider(): DispatchersProvider
                = capturedDispatchersProvider

            override fun deviceInfoRepository(): DeviceInfoRepository
                = deviceInfoFeatureApi.deviceInfoRepository

            override fun myProfileDataSource(): MyProfileDataSource
                = myProfileFeatureApi.myProfileDataSource

            override fun inAppUpdateRepository(): InAppUpdateRepository
                = capturedInAppUpdateRepository

            /**
             * This and persistentAppPreferencesDataSource both come from the one
             * CoreAppPreferencesApi, read afresh on each call.
             */
            override fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
                = coreAppPreferencesApi.userAppPreferencesDataSource

            override fun router(): Router
                = capturedRouter

            override fun globalRouting(): GlobalRouting
                = capturedGlobalRouting

            /**
             * Unlike most forwarders here, this one calls a getter function, getAuthDataSource(),
             * on the feature API rather than reading a property; popupStarter below does the same.
             */
            override fun authDataSource(): AuthDataSource
                = authFeatureApi.getAuthDataSource()

            override fun persistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource
                = coreAppPreferencesApi.persistentAppPreferencesDataSource

            override fun popupStarter(): PopupStarter
                = popupsFeatureApi.getPopupStarter()

            override fun searchCriteriaDataSource(): SearchCriteriaDataSource
                = searchCriteriaFeatureApi.criteriaDataSource

            override fun promoRouter(): PromoRouter
                = capturedPromoRouter

            override fun newEventsCounterDataStore(): NewEventsCounterDataStore
                = newEventsCounterFeatureApi.newEventsCounterDataStore

            override fun memberApiService(): MemberApiService
                = capturedMemberApiService

            override fun pushNotificationChannelsDataStore(): PushNotificationChannelsDataStore
                = capturedPushNotificationChannelsDataStore

            override fun navigatorHolder(): NavigatorHolder
                = capturedNavigatorHolder
        }
    }

    /**
     * Contributes the same MainDependencies into a Map<Class<*>, BaseDependencies> under the key
     * MainDependencies::class, so code holding only that map can find it by class. A second
     * binding with the same key in this component would make Dagger fail at compile time with a
     * duplicate-key error.
     */
    @Provides
    @IntoMap
    @ClassKey(MainDependencies::class)
    fun asMainBaseDependencies(mainDependencies: MainDependencies): BaseDependencies = mainDependencies
}
