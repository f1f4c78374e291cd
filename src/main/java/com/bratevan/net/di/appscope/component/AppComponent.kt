/*
 * Defines the application-level Dagger graph and the objects it exposes to the rest of the app.
 * The component is built from AndroidModule, RetrofitAltModule and an empty module, so every
 * exposed type must come from one of those modules or from a class with an @Inject constructor.
 * Callers pull dependencies out by reading the vals or calling purchaseScreenLauncher(), and
 * inject() fills the application's injected members.
 */
package com.bratevan.net.di.appscope.component

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.net.ContextHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
import com.bratevan.net.data.common.urls.UrlsDataSource
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.guests.GuestsApiService
import com.bratevan.net.di.application.retrofit.RetrofitAltModule
import com.bratevan.net.di.appscope.module.AndroidModule
import com.bratevan.net.di.appscope.scope.AppScope
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.presentation.routing.LocalCiceroneHolder

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.location.api.LocationFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import com.bratevan.net.presentation.main.PurchaseScreenLauncher

import dagger.Component

/**
 * DummyComponentDependenciesModule is empty and abstract, so it adds no bindings. The other two
 * modules are passed in as instances through the generated builder.
 */
@Component(
    modules = [
        AndroidModule::class,
        RetrofitAltModule::class,
        DummyComponentDependenciesModule::class,
    ]
)
@AppScope
interface AppComponent {

    fun inject(app: BrateVanApplication)

    val appRouting: AppRouting

    val dispatchersProvider: DispatchersProvider

    val schedulersProvider: SchedulersProvider

    val context: Context

    val localCiceroneHolder: LocalCiceroneHolder

    val appSettingsFeatureApi: AppSettingsFeatureApi

    val appEventsFeatureApi: AppEventsFeatureApi

    val globalNewsDataSource: GlobalNewsDataSource

    val guestsApi: GuestsApiService

    val remoteDebugDataSource: RemoteDebugDataSource

    val likeOrNotFeatureApi: LikeOrNotFeatureApi

    val giftApi: GiftApiService

    val inAppBillingFeatureApi: InAppBillingFeatureApi

    /**
     * This is the only service exposed here that is created from the primary retrofit instance
     * rather than altRetrofit.
     */
    val memberSpendCoinsApi: MemberSpendCoinsApiService

    val router: Router

    val locationFeatureApi: LocationFeatureApi

    val searchCriteriaFeatureApi: SearchCriteriaFeatureApi

    val chatListFeatureApi: ChatListFeatureApi

    val chatApi: ChatApiService

    val chatImageUrlFactory: ChatImageUrlFactory

    val portionMessagesMapper: PortionMessagesMapper

    val urlsDataSource: UrlsDataSource

    val contextHolder: ContextHolder

    val myProfileFeatureApi: MyProfileFeatureApi

    val pushNotificationsFeatureApi: PushNotificationsFeatureApi

    /**
     * Exposing CoreNetworkApi lets dependents build their own services from retrofit or
     * altRetrofit, as RetrofitAltModule does.
     */
    val coreNetworkApi: CoreNetworkApi

    val coreAppPreferencesApi: CoreAppPreferencesApi

    val imagesCacheRepository: ImagesCacheRepository

    val persistentApplicationDataStore: PersistentApplicationDataStore

    val advertisingRepository: AdvertisingRepository

    val unsetMessagesDataStore: UnsetMessagesDataStore

    val popupStarter: PopupStarter

    val buildConfigDataSource: BuildConfigDataSource

    val promoRouter: PromoRouter

    val newEventsCounterFeatureApi: NewEventsCounterFeatureApi

    /**
     * It is declared as a function rather than a val, but Dagger treats both as provision methods.
     * If the binding is unscoped, each call returns a new PurchaseScreenLauncher.
     */
    fun purchaseScreenLauncher(): PurchaseScreenLauncher

}
