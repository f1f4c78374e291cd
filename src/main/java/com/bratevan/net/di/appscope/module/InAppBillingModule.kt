/*
 * Wires the in-app billing feature into the app graph. provideInAppBillingFeatureDependencies
 * adapts network, profile, event, logging, activity-lifecycle and counter sources to
 * InAppBillingFeatureDependencies. provideInAppBillingFeatureApi hands that object to the
 * feature's component holder and returns the API the holder exposes. A dependencies object is also
 * published in the BaseDependencies map under its own class key.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureComponentHolder
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class InAppBillingModule {
    /**
     * This binding is unscoped, so every injection of InAppBillingFeatureApi repeats the init call
     * with a freshly built dependencies object before reading the holder.
     */
    @Provides
    fun provideInAppBillingFeatureApi(
        dependencies: InAppBillingFeatureDependencies
    ): InAppBillingFeatureApi {
        // init comes first so that get reads a holder that has already received these
        // dependencies.
        InAppBillingFeatureComponentHolder.init(dependencies)
        return InAppBillingFeatureComponentHolder.get()
    }

    /**
     * Each getter forwards to its owning feature API at read time. The returned object therefore
     * keeps the feature APIs and resolves their data sources lazily on each access.
     */
    @Provides
    fun provideInAppBillingFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        eventsLoggerFeatureApi: EventsLoggerFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        advertisingRepository: AdvertisingRepository,
        debugLoggerFeatureApi: DebugLoggerFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): InAppBillingFeatureDependencies =

        object : InAppBillingFeatureDependencies {
            // The payments and coins services come from separate Retrofit.create calls on the
            // primary retrofit instance, and each read makes a new proxy.
            override val paymentsApiService: PaymentsApiService
                get() = coreNetworkApi.retrofit.create(PaymentsApiService::class.java)
            override val memberGetCoinsApiService: MemberGetCoinsApiService
                get() = coreNetworkApi.retrofit.create(MemberGetCoinsApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val eventTrackerDataSource: EventTrackerDataSource
                get() = eventsLoggerFeatureApi.getEventTrackerDataSource()
            // Dispatchers are captured once at construction, unlike the getter-backed members
            // around this one.
            override val dispatchersProvider = dispatchersProvider
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val context: Context
                get() = context
            override val newEventsCounterDataStore: NewEventsCounterDataStore
                get() = newEventsCounterFeatureApi.newEventsCounterDataStore
            // Built from altRetrofit, not retrofit, unlike the other API services here.
            override val memberPaymentsApiService: MemberPaymentsApiService
                get() = coreNetworkApi.altRetrofit.create(MemberPaymentsApiService::class.java)
            // Reaches through the activity manager's data source on every read, so the value
            // follows whatever activityLifecycleProcessing that data source currently returns.
            override val activityLifecycleProcessing: ActivityLifecycleProcessing
                get() = activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing
            override val debugLoggerDataSource: DebugLoggerDataSource
                get() = debugLoggerFeatureApi.getDataSource()
        }

    /**
     * Adds a dependencies object to the Map<Class<*>, BaseDependencies> multibinding under
     * InAppBillingFeatureDependencies::class, alongside the entry FavoriteWidgetModule adds under
     * its own class.
     */
    @Provides
    @IntoMap
    @ClassKey(InAppBillingFeatureDependencies::class)
    fun provideBaseDependencies(
        inAppBillingFeatureDependencies: InAppBillingFeatureDependencies
    ): BaseDependencies = inAppBillingFeatureDependencies
}
