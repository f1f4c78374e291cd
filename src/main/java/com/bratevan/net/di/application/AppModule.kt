/*
 * Supplies the app-wide dependency graph, built from the ContextHolder passed to the constructor.
 * Bindings come from three sources. Some are new objects built from the application Context or the
 * ContextHolder. Some are fields read from the BrateVanApplication singleton. The rest are objects
 * taken back out of the AppComponent held by the application's component holder. No method carries
 * a scope annotation, so Dagger calls a method again on every injection, and any sharing comes
 * only from the getInstance or getDatabase calls the methods make.
 */
package com.bratevan.net.di.application

import android.content.Context
import android.content.SharedPreferences

import com.github.terrakok.cicerone.Router
import com.google.android.gms.common.GoogleApiAvailability
import com.bratevan.net.ContextHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.application.PersistentApplicationDataStoreImpl
import com.bratevan.net.data.application.SystemSettingsDataStoreFactory
import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.data.applocale.AppLocaleStateImpl
import com.bratevan.net.data.chat.ChatStringResourcesProvider
import com.bratevan.net.data.chat.ChatStringResourcesProviderImpl
import com.bratevan.net.data.common.DisplayParametersDataSource
import com.bratevan.net.data.common.DisplayParametersDataSourceImpl
import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSourceImpl
import com.bratevan.net.data.crashlytics.CrashlyticsLog
import com.bratevan.net.data.crashlytics.CrashlyticsLogImpl
import com.bratevan.net.data.deviceinfo.DeviceInfoApiService
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStoreImpl
import com.bratevan.net.data.main.common.SubscriptionButtonDynamicTitleDataSource
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStoreImpl
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStoreImpl
import com.bratevan.net.data.resourceprovider.ResourceProvider
import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.data.settings.about.AboutAppDataStoreFactory
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProviderFactory
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.models.mappers.advertising.AdvertisingMapper
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository
import com.bratevan.net.repositories.resourceprovider.ResourceProviderService
import com.bratevan.net.repositories.user.UserRepository
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.command.UserCommand_
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import com.bratevan.net.utils.prefs.UserPreferences_

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.impl.retrofit.CoreInterceptor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.restlogging.RestLoggingDataStore
import belrevia.core.utils.database.restlogging.RestLoggingDataStoreImpl
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository
import belrevia.core.utils.domain.SystemSettingsDataStore
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

import dagger.Module
import dagger.Provides

/**
 * Because the constructor takes a ContextHolder, Dagger cannot create this module itself. An
 * instance must be handed to the component when it is built, and every Context-based binding below
 * derives from that holder.
 */
@Module
class AppModule(private val contextHolder: ContextHolder) {

    /**
     * Returns the process-wide application object, never a new one. The bindings for
     * GlobalNewsDataSource, PopupDataStore and SubscriptionButtonDynamicTitleDataSource take this
     * as a parameter, so they read fields of this same object.
     */
    @Provides
    fun provideBrateVanApplication(): BrateVanApplication {
        // BrateVanApplication.getInstance must already be set when the graph first resolves this
        // binding.
        val application: BrateVanApplication = BrateVanApplication.getInstance()
        return application
    }

    /**
     * Narrows whatever context the holder wraps to its application context. Every binding that
     * asks for Context then holds the application-lifetime object rather than a shorter-lived one.
     */
    @Provides
    fun provideApplicationContext(): Context = contextHolder.context.applicationContext

    @Provides
    fun provideContextHolder(): ContextHolder {
        return contextHolder
    }

    /**
     * This binding is unscoped, so whether callers share one database depends on
     * AppDatabase.getDatabase. It is called again on each injection, and the RestLoggingDataStore
     * binding below reads its DAOs from here.
     */
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getDatabase(context.applicationContext)
    }

    /**
     * Creates nothing itself. Each injection gets whatever UserCommand_.getInstance_ returns for
     * the application context, and several bindings below consume this value.
     */
    @Provides
    fun provideUserCommand(context: Context): UserCommand {
        return UserCommand_.getInstance_(context.applicationContext)
    }

    /**
     * Looks up the current component through the application's component holder and reads its
     * router. The holder must already hold an AppComponent, or the cast throws when this binding
     * is resolved.
     */
    @Provides
    fun provideRouter(): Router {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.router
    }

    /**
     * Builds a new preferences wrapper on every injection. Callers receive separate wrapper
     * objects over the same context.
     */
    @Provides
    fun providePersistentDataPreferences(context: Context): PersistentDataPreferences_ {
        return PersistentDataPreferences_(context)
    }

    /**
     * Wraps the PersistentDataPreferences_ instance provided above, so each store gets its own
     * fresh wrapper.
     */
    @Provides
    fun providePersistentApplicationDataStore(
        persistentDataPreferences: PersistentDataPreferences_
    ): PersistentApplicationDataStore {
        return PersistentApplicationDataStoreImpl(persistentDataPreferences)
    }

    @Provides
    fun provideUnitsStringDataSource(contextHolder: ContextHolder): UnitsStringDataSource {
        return UnitsStringDataSourceImpl(contextHolder)
    }

    @Provides
    fun providePermissionsDataStore(context: Context): PermissionsDataStore {
        return PermissionsDataStoreImpl(context)
    }

    @Provides
    fun providePushNotificationChannelsDataStore(contextHolder: ContextHolder): PushNotificationChannelsDataStore {
        return PushNotificationChannelsDataStoreImpl(contextHolder)
    }

    @Provides
    fun provideDisplayParametersDataSource(context: Context): DisplayParametersDataSource {
        return DisplayParametersDataSourceImpl(context)
    }

    @Provides
    fun provideUserPreferences(context: Context): UserPreferences_ {
        return UserPreferences_(context)
    }

    /**
     * The same PopupDataStore that providePopupDataStore reads from the application is passed in
     * here. The UserCommand parameter is declared nullable and forwarded unchanged.
     */
    @Provides
    fun provideUserRepository(
        userCommand: UserCommand?, popupDataStore: PopupDataStore
    ): UserRepository {
        return UserRepository(
            userCommand,
            popupDataStore
        )
    }

    /**
     * Follows the same component-holder lookup as provideRouter. It has the same precondition that
     * an AppComponent is already registered.
     */
    @Provides
    fun providePopupStarter(): PopupStarter {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.popupStarter
    }

    @Provides
    fun provideProfileStringResourcesProvider(contextHolder: ContextHolder): ProfileStringResourcesProvider {
        return ProfileStringResourcesProviderImpl(contextHolder)
    }

    @Provides
    fun provideDeviceInfoDataStore(context: Context): DeviceInfoDataStore {
        return DeviceInfoDataStoreImpl(context)
    }

    /**
     * Each injection gets a new ResourceProvider exposed through the ResourceProviderService type.
     */
    @Provides
    fun provideResourceProviderService(): ResourceProviderService {
        return ResourceProvider()
    }

    @Provides
    fun provideAdvertisingMapper(): AdvertisingMapper {
        return AdvertisingMapper()
    }

    /**
     * A fresh factory object per request, exposed as SystemSettingsDataStore.
     * providePrivateApplicationSettingsRepository receives it, so each repository built there gets
     * its own store.
     */
    @Provides
    fun provideSystemSettingsDataStore(context: Context): SystemSettingsDataStore {
        return SystemSettingsDataStoreFactory(context)
    }

    /**
     * Returns the application's current globalNewsDataSource field. Its value is whatever the
     * application holds at the moment Dagger resolves this binding.
     */
    @Provides
    fun provideGlobalNewsDataSource(application: BrateVanApplication): GlobalNewsDataSource {
        return application.globalNewsDataSource
    }

    @Provides
    fun providePrivateApplicationSettingsRepository(
        systemSettingsDataStore: SystemSettingsDataStore
    ): PrivateApplicationSettingsRepository {
        return PrivateApplicationSettingsRepository(systemSettingsDataStore)
    }

    /**
     * Reaches through the AppComponent into myProfileFeatureApi. This binding therefore needs that
     * feature API to be reachable from the registered component.
     */
    @Provides
    fun provideMyProfileDataSource(): MyProfileDataSource {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.myProfileFeatureApi.myProfileDataSource
    }

    /**
     * This depends on GlobalNewsDataSource and on BrateVanApplication. Both resolve to the
     * application object, so that object must be fully set up before this binding is requested.
     */
    @Provides
    fun provideAppLocaleState(
        brateVanApplication: BrateVanApplication,
        userCommand: UserCommand,
        persistentDataPreferences: PersistentDataPreferences_,
        globalNewsDataSource: GlobalNewsDataSource
    ): AppLocaleState {
        // Requesting this pulls in four other bindings: the application singleton, UserCommand_, a
        // new PersistentDataPreferences_, and the application's GlobalNewsDataSource.
        return AppLocaleStateImpl(brateVanApplication, userCommand, persistentDataPreferences, globalNewsDataSource)
    }

    /**
     * Another component-holder lookup, here through appSettingsFeatureApi. It fails the same way
     * if no AppComponent is registered.
     */
    @Provides
    fun provideAppSettingsDataSource(): AppSettingsDataSource {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.appSettingsFeatureApi.appSettingsDataSource
    }

    /**
     * DeviceInfoApiService is not provided in this module. Dagger must find it elsewhere in the
     * graph, and the data store comes from provideDeviceInfoDataStore.
     */
    @Provides
    fun provideDeviceInfoRepository(
        deviceInfoApiService: DeviceInfoApiService,
        deviceInfoDataStore: DeviceInfoDataStore
    ): DeviceInfoRepository {
        return DeviceInfoRepository(
            deviceInfoApiService,
            deviceInfoDataStore
        )
    }

    /**
     * This binding sits deepest in the chain. It needs provideAboutAppStringResourcesProvider and
     * provideAppLocaleState, and through the latter the application and GlobalNewsDataSource, so
     * every one of those must resolve first.
     */
    @Provides
    fun provideAboutAppDataStore(
        contextHolder: ContextHolder,
        userCommand: UserCommand,
        persistentDataPreferences: PersistentDataPreferences_,
        aboutAppStringResourcesProvider: AboutAppStringResourcesProvider,
        appLocaleState: AppLocaleState
    ): AboutAppDataStore {
        return AboutAppDataStoreFactory(
            contextHolder,
            userCommand,
            persistentDataPreferences,
            aboutAppStringResourcesProvider,
            appLocaleState
        )
    }

    /**
     * Both arguments come from this module: the constructor's ContextHolder and the UserCommand_
     * instance.
     */
    @Provides
    fun provideAboutAppStringResourcesProvider(
        contextHolder: ContextHolder,
        userCommand: UserCommand
    ): AboutAppStringResourcesProvider {
        return AboutAppStringResourcesProviderFactory(contextHolder, userCommand)
    }

    /**
     * Reads criteriaDataSource from the component's searchCriteriaFeatureApi, using the same
     * lookup and cast as the other component-based bindings.
     */
    @Provides
    fun provideSearchCriteriaDataSource(): SearchCriteriaDataSource {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.searchCriteriaFeatureApi.criteriaDataSource
    }

    @Provides
    fun provideMyProfileDataStore(userCommand: UserCommand): MyProfileDataStore {
        return MyProfileDataStoreImpl(userCommand)
    }

    /**
     * Taken from the component's coreNetworkApi, the object that provideCoreNetworkApi also
     * returns. Interceptor and API therefore come from the same source on each lookup.
     */
    @Provides
    fun provideCoreInterceptor(): CoreInterceptor {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.coreNetworkApi.coreInterceptor
    }

    @Provides
    fun provideCrashlyticsLog(): CrashlyticsLog {
        return CrashlyticsLogImpl()
    }

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Android returns one SharedPreferences object per file name within a process. Every
        // injection of this unscoped binding therefore still shares the "AppPrefs" store in
        // private mode.
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideSchedulersProvider(): SchedulersProvider {
        // Returns a new SchedulersProvider on each injection, so callers do not share one
        // instance.
        return SchedulersProvider()
    }

    @Provides
    fun provideNetworkHostDataStore(context: Context): NetworkHostDataStore {
        return NetworkHostDataStore(context)
    }

    /**
     * RemoteDebugApiService must be bound elsewhere in the graph, since this module does not
     * provide it.
     */
    @Provides
    fun provideRemoteDebugDataSource(remoteDebugApiService: RemoteDebugApiService): RemoteDebugDataSource {
        return RemoteDebugDataSourceImpl(remoteDebugApiService)
    }

    @Provides
    fun provideChatStringResourcesProvider(contextHolder: ContextHolder): ChatStringResourcesProvider {
        return ChatStringResourcesProviderImpl(contextHolder)
    }

    /**
     * Hands out the component's coreNetworkApi itself, which makes the same object reachable both
     * here and through provideCoreInterceptor.
     */
    @Provides
    fun provideCoreNetworkApi(): CoreNetworkApi {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.coreNetworkApi
    }

    /**
     * Reads buildConfigDataSource from the registered AppComponent, using the same lookup and cast
     * as the other component-based bindings.
     */
    @Provides
    fun provideBuildConfigDataSource(): BuildConfigDataSource {
        val appComponent = BrateVanApplication.getInstance()
            .getComponentHolder().getComponent() as AppComponent
        return appComponent.buildConfigDataSource
    }

    /**
     * Reads the application's popupDataStore field. provideUserRepository receives this same
     * object.
     */
    @Provides
    fun providePopupDataStore(application: BrateVanApplication): PopupDataStore {
        return application.popupDataStore
    }

    @Provides
    fun provideGoogleApiAvailability(): GoogleApiAvailability {
        // The library's getInstance call supplies the object, so the binding creates nothing of
        // its own.
        return GoogleApiAvailability.getInstance()
    }

    @Provides
    fun provideRestLoggingDataStore(
        appDatabase: AppDatabase,
    ): RestLoggingDataStore {
        // Builds the logging store from two DAOs of the single AppDatabase returned by
        // provideAppDatabase, so both logs live in that database.
        return RestLoggingDataStoreImpl(
            appDatabase.justRestRequestsDao,
            appDatabase.lpRestRequestsDao
        )
    }

    /**
     * Like the other application-field bindings, this returns whatever the application holds when
     * the binding is resolved.
     */
    @Provides
    fun provideSubscriptionButtonDynamicTitleDataSource(application: BrateVanApplication): SubscriptionButtonDynamicTitleDataSource {
        return application.subscriptionButtonDynamicTitleDataSource
    }

    companion object
}
