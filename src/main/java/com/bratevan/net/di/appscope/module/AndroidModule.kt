/*
 * Supplies the application-wide Dagger bindings, all derived from the one ContextHolder passed to
 * the constructor: Context, Resources, preferences, the database, several data stores and the
 * public APIs of core and feature components. Most component APIs come from a two-step pattern:
 * one provider builds an anonymous Dependencies object that forwards to other APIs, and a second
 * passes it to the matching ComponentHolder's init before returning that holder's get(). Dagger
 * resolves parameters before calling a provider, so CoreNetworkApi is built only after device
 * info, app preferences, app variants and app events exist, and the my profile and chat list
 * dependencies wait on the network API in turn. No provider here has a scope annotation, so every
 * request reruns its body, including any holder init call. The last providers map WorkManager
 * worker class names to worker instances.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.bratevan.net.ContextHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.application.PersistentApplicationDataStoreImpl
import com.bratevan.net.data.cleanliness.CleanTemporaryFilesWorker
import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSourceImpl
import com.bratevan.net.data.common.urls.UrlsDataSource
import com.bratevan.net.data.common.urls.UrlsDataSourceImpl
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.chat.ChatImageUploadWorker
import com.bratevan.net.data.main.chat.ChatVoiceUploadWorker
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStoreImpl
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.di.appscope.worker.BelreviaWorkerFactory
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.utils.PendingWorkDirtyHackByGoogle
import com.bratevan.net.utils.prefs.PersistentDataPreferences_

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.impl.di.AppPreferencesComponentHolder
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies
import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.device_info.api.CoreDeviceInfoApi
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponentHolder
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.network.api.ChatListApiService
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.impl.di.NetworkComponentHolder
import belrevia.core.network.impl.di.NetworkCoreDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unsetmessages.DiskUnsetMessagesDataStore
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore
import belrevia.core.utils.services.NewGeoLocationService
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi
import belrevia.feature.change_app_locale.impl.di.AppLocaleFeatureComponentHolder
import belrevia.feature.change_app_locale.impl.di.AppLocaleFeatureDependencies
import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.chat_list.impl.di.ChatListFeatureComponentHolder
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.event_logging.impl.data.EventLoggingDataSourceImpl
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureComponentHolder
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureComponentHolder
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetComponentHolder
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies
import belrevia.widget.new_members.api.NewMembersWidgetApi
import belrevia.widget.new_members.impl.di.NewMembersWidgetComponentHolder
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies

import dagger.Module
import dagger.Provides

/**
 * ContextHolder is the single constructor input; every Context, Resources and Application object
 * this module hands out is read from it, either directly or through the Context and ContextHolder
 * bindings below.
 */
@Module
class AndroidModule(private val contextHolder: ContextHolder) {

    /**
     * Exposes the constructor's holder to the graph, so methods that take a ContextHolder
     * parameter, such as provideResources, receive this same object.
     */
    @Provides
    fun provideContextHolder(): ContextHolder {
        return contextHolder
    }

    /**
     * Reads contextHolder.context on every request instead of caching it, so consumers get
     * whatever Context the holder returns at that moment.
     */
    @Provides
    fun provideContext(): Context {
        return contextHolder.context
    }

    /**
     * The preferences file is named after the application class's fully qualified name. Renaming
     * or moving BrateVanApplication changes the file name, and values stored under the old name are
     * no longer read.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(
            BrateVanApplication::class.java.name,
            Context.MODE_PRIVATE
        )

    /**
     * Takes the holder from the graph rather than the field; through provideContextHolder both are
     * the same object.
     */
    @Provides
    fun provideResources(contextHolder: ContextHolder): Resources = contextHolder.resources

    /**
     * Builds a new PersistentDataPreferences_ on every request; the provider below wraps one such
     * instance in the application data store.
     */
    @Provides
    fun providePersistentDataPreferences(context: Context): PersistentDataPreferences_ = PersistentDataPreferences_(context)

    @Provides
    fun providePersistentApplicationDataStore(persistentDataPreferences: PersistentDataPreferences_): PersistentApplicationDataStore = PersistentApplicationDataStoreImpl(persistentDataPreferences)

    /**
     * init runs with the dependencies before get() is called, so get() on this path is only
     * reached after init. Because the binding is unscoped, each request calls init again with a
     * new dependencies object, and how a repeated init is handled is up to the holder; the other
     * holder-based providers below follow the same sequence.
     */
    @Provides
    fun providePushNotificationsFeatureApi(dependencies: PushNotificationsFeatureDependencies): PushNotificationsFeatureApi {
        PushNotificationsFeatureComponentHolder.init(dependencies)
        return PushNotificationsFeatureComponentHolder.get()
    }

    /**
     * Adapter that gives the push notifications component only the graph's Context; the getter
     * returns the captured parameter on each read.
     */
    @Provides
    fun providePushNotificationsFeatureDependencies(context: Context): PushNotificationsFeatureDependencies =
        object : PushNotificationsFeatureDependencies {
            override val context: Context
                get() = context
        }

    /**
     * Unlike most component APIs here, the app events API is obtained through obtain() and gets no
     * dependencies object from this module, which lets several dependency objects below read its
     * global news data source.
     */
    @Provides
    fun provideAppEventsFeatureApi(): AppEventsFeatureApi = AppEventsFeatureComponent.obtain()

    /**
     * Passes the application context rather than the holder's context as it is, so the database is
     * tied to the application and not to whatever Context the holder carries.
     */
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase = AppDatabase.getDatabase(context.applicationContext)

    /**
     * The cast throws ClassCastException if the running application is not a BrateVanApplication,
     * such as under a different test application class.
     */
    @Provides
    fun provideBrateVanApplication(): BrateVanApplication = contextHolder.context.applicationContext as BrateVanApplication

    /**
     * A new SchedulersProvider is created for each request.
     */
    @Provides
    fun provideSchedulersProvider(): SchedulersProvider = SchedulersProvider()

    @Provides
    fun providePermissionsDataStore(context: Context): PermissionsDataStore = PermissionsDataStoreImpl(context)

    /**
     * The user API service is read from CoreNetworkApi once, when this data source is built, while
     * memberApiService arrives as its own graph binding.
     */
    @Provides
    fun provideEventLoggingDataSource(context: Context, globalNewsDataSource: GlobalNewsDataSource, memberApiService: MemberApiService, coreNetworkApi: CoreNetworkApi, dispatchersProvider: DispatchersProvider, coroutineScope: ApplicationCoroutineScope): EventLoggingDataSource =
        EventLoggingDataSourceImpl(context, globalNewsDataSource, memberApiService, coreNetworkApi.userApiService, dispatchersProvider, coroutineScope)

    /**
     * Only the device info data source is taken from CoreDeviceInfoApi, yet requesting this
     * binding still runs the device info holder's init.
     */
    @Provides
    fun provideUrlsDataSource(context: Context, coreDeviceInfoApi: CoreDeviceInfoApi): UrlsDataSource = UrlsDataSourceImpl(context, coreDeviceInfoApi.deviceInfoDataSource)

    /**
     * Its dependencies pull in the network, popups, search criteria, app events and app
     * preferences APIs, so all of those are built before this holder's init runs.
     */
    @Provides
    fun provideMyProfileFeatureApi(dependencies: MyProfileFeatureDependencies): MyProfileFeatureApi {
        MyProfileFeatureComponentHolder.init(dependencies)
        return MyProfileFeatureComponentHolder.get()
    }

    /**
     * Every member is a function, so each call reads through to the source API again; for example
     * popupDataStore() calls getPopupDataStore() anew each time instead of returning a stored
     * reference.
     */
    @Provides
    fun provideMyProfileFeatureDependencies(
        contextHolder: ContextHolder,
        appEventsFeatureApi: AppEventsFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        popupsFeatureApi: PopupsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): MyProfileFeatureDependencies = object : MyProfileFeatureDependencies {
        override fun context(): Context
            = contextHolder.context
        override fun resources(): Resources
            = contextHolder.resources
        override fun globalNewsDataSource(): GlobalNewsDataSource
            = appEventsFeatureApi.globalNewsDataSource
        override fun memberProfileApiService(): MemberProfileApiServiceV2
            = coreNetworkApi.memberProfileApiServiceV2
        override fun memberInternationalApiService(): MemberInternationalApiService
            = coreNetworkApi.memberInternationalApiService
        override fun popupDataStore(): PopupDataStore
            = popupsFeatureApi.getPopupDataStore()
        override fun searchCriteriaDataSource(): SearchCriteriaDataSource
            = searchCriteriaFeatureApi.criteriaDataSource
        override fun applicationCoroutineScope(): ApplicationCoroutineScope
            = applicationCoroutineScope
        override fun dispatchersProvider(): DispatchersProvider
            = dispatchersProvider
        override fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
            = coreAppPreferencesApi.userAppPreferencesDataSource
    }

    /**
     * Device info is at the bottom of the chain: its dependencies need only the Context, while
     * both the network dependencies and the URLs data source read from the API returned here.
     */
    @Provides
    fun provideCoreDeviceInfoApi(dependencies: DeviceInfoCoreDependencies): CoreDeviceInfoApi {
        DeviceInfoCoreComponentHolder.init(dependencies)
        return DeviceInfoCoreComponentHolder.get()
    }

    @Provides
    fun provideDeviceInfoCoreDependencies(context: Context): DeviceInfoCoreDependencies =
        object : DeviceInfoCoreDependencies {
            override val context: Context
                get() = context
        }

    /**
     * The network holder's init runs only after all five inputs of provideNetworkCoreDependencies
     * exist, since Dagger has to build them before that provider can be called.
     */
    @Provides
    fun provideCoreNetworkApi(dependencies: NetworkCoreDependencies): CoreNetworkApi {
        NetworkComponentHolder.init(dependencies)
        return NetworkComponentHolder.get()
    }

    /**
     * Every property is a getter, so each read, such as deviceInfoDataSource, goes back to the
     * matching API at that moment rather than to a value captured when the object was created.
     */
    @Provides
    fun provideNetworkCoreDependencies(
        context: Context,
        deviceInfoApi: CoreDeviceInfoApi,
        appPreferencesApi: CoreAppPreferencesApi,
        appVariantsFeatureApi: AppVariantsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): NetworkCoreDependencies =
        object : NetworkCoreDependencies {
            override val context: Context
                get() = context
            override val deviceInfoDataSource: DeviceInfoDataSource
                get() = deviceInfoApi.deviceInfoDataSource
            override val userAppPreferencesDataSource: UserAppPreferencesDataSource
                get() = appPreferencesApi.userAppPreferencesDataSource
            override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
                get() = appPreferencesApi.persistentAppPreferencesDataSource
            override val buildConfigDataSource: BuildConfigDataSource
                get() = appVariantsFeatureApi.buildConfigDataSource
            // This comes from the static BrateVanApplication.getInstance() rather than from contextHolder,
            // so it depends on that static accessor being ready when the network layer reads it.
            override val interopLegacyApplication: InteropLegacyApplication
                get() = BrateVanApplication.getInstance()
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
        }

    /**
     * Built straight from the Context, independently of the network component set up above.
     */
    @Provides
    fun provideNetworkHostDataStore(context: Context): NetworkHostDataStore = NetworkHostDataStore(context)

    /**
     * Like device info, the locale feature needs only the Context from this module.
     */
    @Provides
    fun provideAppLocaleFeatureApi(dependencies: AppLocaleFeatureDependencies): AppLocaleFeatureApi {
        AppLocaleFeatureComponentHolder.init(dependencies)
        return AppLocaleFeatureComponentHolder.get()
    }

    @Provides
    fun provideAppLocaleFeatureDependencies(context: Context): AppLocaleFeatureDependencies =
        object : AppLocaleFeatureDependencies {
            override val context: Context
                get() = context
        }

    @Provides
    fun provideSmsRetrievedFeatureApi(dependencies: SmsRetrievedFeatureDependencies): SmsRetrievedFeatureApi {
        SmsRetrievedFeatureComponentHolder.init(dependencies)
        return SmsRetrievedFeatureComponentHolder.get()
    }

    /**
     * The SMS feature receives the global news data source from the app events API alongside the
     * Context.
     */
    @Provides
    fun provideSmsRetrieverFeatureDependencies(
        context: Context, appEventsFeatureApi: AppEventsFeatureApi
    ): SmsRetrievedFeatureDependencies =
        object : SmsRetrievedFeatureDependencies {
            override val context: Context
                get() = context

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
        }

    /**
     * App preferences need the build config data source from AppVariantsFeatureApi, and the
     * network dependencies read both the user and persistent preferences from the API returned
     * here, so a request for the network API also sets up this holder first.
     */
    @Provides
    fun provideCoreAppPreferencesApi(dependencies: AppPreferencesDependencies): CoreAppPreferencesApi {
        AppPreferencesComponentHolder.init(dependencies)
        return AppPreferencesComponentHolder.get()
    }

    @Provides
    fun provideAppPreferencesDependencies(
        context: Context,
        appVariantsFeatureApi: AppVariantsFeatureApi
    ): AppPreferencesDependencies =
        object : AppPreferencesDependencies {
            override val context: Context
                get() = context
            override val buildConfigDataSource: BuildConfigDataSource
                get() = appVariantsFeatureApi.buildConfigDataSource
        }

    /**
     * Returns a fresh BuildConfigDataSourceImpl per request; the dependency objects above read
     * their build config from AppVariantsFeatureApi, not from this binding.
     */
    @Provides
    fun provideBuildConfigDataSource(): BuildConfigDataSource =
        BuildConfigDataSourceImpl()

    /**
     * Unscoped, so every consumer that asks gets its own ApplicationCoroutineScope built over the
     * graph's DispatchersProvider.
     */
    @Provides
    fun provideApplicationCoroutineScope(dispatchersProvider: DispatchersProvider): ApplicationCoroutineScope =
        ApplicationCoroutineScope(dispatchersProvider)

    /**
     * Set up from a dependencies object supplied by the graph; the update worker factory returned
     * by getUpdateWorkerFactory() on this API is later passed to BelreviaWorkerFactory.
     */
    @Provides
    fun provideFavoriteMembersWidgetApi(dependencies: FavoriteMembersWidgetDependencies): FavoriteMembersWidgetApi {
        FavoriteMembersWidgetComponentHolder.init(dependencies)
        return FavoriteMembersWidgetComponentHolder.get()
    }

    /**
     * Same init-then-get sequence; newMembersWidgetUpdateWorkerFactory() from this API becomes the
     * second factory given to BelreviaWorkerFactory.
     */
    @Provides
    fun provideNewMembersWidgetApi(dependencies: NewMembersWidgetDependencies): NewMembersWidgetApi {
        NewMembersWidgetComponentHolder.init(dependencies)
        return NewMembersWidgetComponentHolder.get()
    }

    @Provides
    fun provideChatListFeatureApi(dependencies: ChatListFeatureDependencies): ChatListFeatureApi {
        ChatListFeatureComponentHolder.init(dependencies)
        return ChatListFeatureComponentHolder.get()
    }

    /**
     * getChatListApiService() calls altRetrofit.create on every call, producing a new service
     * object each time, so a caller that wants one instance has to keep the result itself.
     */
    @Provides
    fun provideChatListFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        appPreferencesApi: CoreAppPreferencesApi,
        notificationsFeatureApi: PushNotificationsFeatureApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi
    ): ChatListFeatureDependencies =
        object : ChatListFeatureDependencies {
            override fun getChatListApiService(): ChatListApiService
                = coreNetworkApi.altRetrofit.create(ChatListApiService::class.java)
            override fun getMyProfileDataSource(): MyProfileDataSource
                = myProfileFeatureApi.myProfileDataSource
            override fun getGlobalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource
            override fun getNewEventsCounterDataStore(): NewEventsCounterDataStore
                = newEventsCounterFeatureApi.newEventsCounterDataStore
        }

    /**
     * Both string providers here receive the ContextHolder itself rather than a Context or
     * Resources.
     */
    @Provides
    fun provideUnitsStringDataSource(contextHolder: ContextHolder): UnitsStringDataSource =
        UnitsStringDataSourceImpl(contextHolder)

    @Provides
    fun provideProfileStringResourcesProvider(contextHolder: ContextHolder): ProfileStringResourcesProvider =
        ProfileStringResourcesProviderImpl(contextHolder)

    /**
     * RemoteDebugApiService comes from another binding in the graph; this provider only wraps it
     * in the data source.
     */
    @Provides
    fun provideRemoteDebugDataSource(remoteDebugApiService: RemoteDebugApiService): RemoteDebugDataSource =
        RemoteDebugDataSourceImpl(remoteDebugApiService)

    /**
     * Passes three factories to BelreviaWorkerFactory in this order: the inline factory below,
     * then the update worker factories from the new members and favorite members widget APIs.
     */
    @Provides
    fun provideBelreviaWorkerFactory(
        appEventsFeatureApi: AppEventsFeatureApi,
        newMembersWidgetApi: NewMembersWidgetApi,
        favoriteMembersWidgetApi: FavoriteMembersWidgetApi,
        chatApiService: ChatApiService,
        portionMessagesMapper: PortionMessagesMapper
    ): BelreviaWorkerFactory =
        BelreviaWorkerFactory(
            object : WorkerFactory() {
                // Returns null for worker classes this factory does not create.
                override fun createWorker(
                    appContext: Context,
                    workerClassName: String,
                    workerParameters: WorkerParameters
                ): ListenableWorker? {
                    // Matching uses the fully qualified class name, which is what WorkManager
                    // passes as workerClassName; for example a name equal to
                    // ChatImageUploadWorker::class.java.name yields a ChatImageUploadWorker built
                    // with the chat API service, the messages mapper and the global news data
                    // source.
                    return when (workerClassName) {
                        ChatImageUploadWorker::class.java.name ->
                            ChatImageUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, appEventsFeatureApi.globalNewsDataSource)
                        // The voice worker takes the same three collaborators as the image worker.
                        ChatVoiceUploadWorker::class.java.name ->
                            ChatVoiceUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, appEventsFeatureApi.globalNewsDataSource)
                        // This worker and the two after it are built from only the application
                        // context and the worker parameters, with no graph objects.
                        NewGeoLocationService::class.java.name ->
                            NewGeoLocationService(appContext, workerParameters)
                        CleanTemporaryFilesWorker::class.java.name ->
                            CleanTemporaryFilesWorker(appContext, workerParameters)
                        PendingWorkDirtyHackByGoogle::class.java.name ->
                            PendingWorkDirtyHackByGoogle(appContext, workerParameters)
                        else -> null
                    }
                }
            },
            newMembersWidgetApi.newMembersWidgetUpdateWorkerFactory(),
            favoriteMembersWidgetApi.getUpdateWorkerFactory()
        )

    /**
     * The billing object follows the activities through the activity manager's lifecycle
     * processing, read once when it is built.
     */
    @Provides
    fun provideBelreviaBilling(context: Context, activityManagerFeatureApi: ActivityManagerFeatureApi): BelreviaBilling =
        BelreviaBilling(context, activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing)

    /**
     * Wraps the database's chatUnsetMessagesDao; the AppDatabase arrives through
     * provideAppDatabase, which opens it with the application context.
     */
    @Provides
    fun provideUnsetMessagesDataStore(appDatabase: AppDatabase): UnsetMessagesDataStore =
        DiskUnsetMessagesDataStore(appDatabase.chatUnsetMessagesDao)

    /**
     * Like the string providers above, this data store receives the ContextHolder rather than a
     * Context.
     */
    @Provides
    fun providePushNotificationChannelsDataStore(contextHolder: ContextHolder): PushNotificationChannelsDataStore =
        PushNotificationChannelsDataStoreImpl(contextHolder)
}
