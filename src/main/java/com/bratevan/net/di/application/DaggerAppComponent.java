/*
 * Wires the application's object graph. A builder takes two required modules, and the top-level
 * class turns their factory methods into cached providers. Each feature method returns a new inner
 * object that adds its own cached providers on top of the shared ones and fills the members of one
 * kind of screen, service or receiver. Construction only links providers together: objects are
 * made on the first get and then reused, app-wide for outer providers and per inner instance for
 * the rest, except two unwrapped factories in the notifications object. The order of assignments
 * in every initialize matters because each factory captures the provider references current at
 * that moment. Inner objects read the outer fields directly, so the outer initialize has to finish
 * first, and the constructor ensures that.
 */
package com.bratevan.net.di.application;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.broadcastreceivers.InstallReferrerReceiver;
import com.bratevan.net.broadcastreceivers.InstallReferrerReceiver_MembersInjector;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.di.application.retrofit.RetrofitModule;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvideDeviceInfoApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvideEditProfileApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitModule_ProvidePushNotificationsApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitModule_RemoteDebugApiServiceFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsComponent;
import com.bratevan.net.di.innernotification.InnerNotificationsModule;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideChatImageUrlFactoryFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInnerNotificationsMapperFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideInteractorFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideMessageMapperFactory;
import com.bratevan.net.di.innernotification.InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideGsonFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideOkHttpClientFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideRetrofitFactory;
import com.bratevan.net.di.innernotification.retrofit.LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory;
import com.bratevan.net.di.installreferrer.InstallReferrerComponent;
import com.bratevan.net.di.installreferrer.InstallReferrerModule;
import com.bratevan.net.di.invitefriends.InviteFriendsComponent;
import com.bratevan.net.di.invitefriends.InviteFriendsModule;
import com.bratevan.net.di.invitefriends.InviteFriendsModule_ProvideInteractorFactory;
import com.bratevan.net.di.invitefriends.InviteFriendsModule_ProvideInviteFriendsRepositoryFactory;
import com.bratevan.net.di.invitefriends.InviteFriendsModule_ProvideStringResourceProviderFactory;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureComponent;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeComponent;
import com.bratevan.net.di.main.welcome.MainWelcomeModule;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideInteractorFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeApiServiceFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory;
import com.bratevan.net.di.main.welcome.MainWelcomeModule_ProvideRepositoryFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkComponent;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideInteractorFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockComponent;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberComponent;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule_ProvideBoldMemberRouterFactory;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberComponent;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory;
import com.bratevan.net.di.myprofile.searchcriteria.SearchCriteriaComponent;
import com.bratevan.net.di.pushnotifications.PushNotificationsComponent;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule_ProvideInteractorFactory;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule_ProvideOnlyStatusResultMapperFactory;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule_ProvidePushNotificationsRepositoryFactory;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory;
import com.bratevan.net.di.sendinggift.SendingGiftComponent;
import com.bratevan.net.di.sendinggift.SendingGiftModule;
import com.bratevan.net.di.sendinggift.SendingGiftModule_ProvideSendingGiftInteractorFactory;
import com.bratevan.net.di.settings.about.AboutAppComponent;
import com.bratevan.net.di.settings.about.AboutAppModule;
import com.bratevan.net.di.settings.about.AboutAppModule_ProvideInteractorFactory;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleComponent;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingComponent;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingComponent;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule_ProvideRequestLoggingInteractorFactory;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule_ProvideRestLoggingRepositoryFactory;
import com.bratevan.net.presentation.innernotifications.InnerNotificationService;
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_MembersInjector;
import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment;
import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment_MembersInjector;
import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureMainFragment;
import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureMainFragment_MembersInjector;
import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureViewModelFactory;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment;
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment;
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment_MembersInjector;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory;
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment;
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment_MembersInjector;
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment;
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment_MembersInjector;
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockActivity;
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockActivity_MembersInjector;
import com.bratevan.net.presentation.settings.about.AboutAppActivity;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_MembersInjector;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity_MembersInjector;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestListFragment;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestListFragment_MembersInjector;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingViewModelFactory;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestListFragment;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestListFragment_MembersInjector;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestLoggingViewModelFactory;
import com.bratevan.net.services.firebase.MyFirebaseMessagingService;
import com.bratevan.net.services.firebase.MyFirebaseMessagingService_MembersInjector;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_MembersInjector;
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment;
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment_MembersInjector;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberConfirmFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberConfirmFragment_MembersInjector;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment_MembersInjector;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberInfoFragment;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent for the whole app. The constructor is private, so instances come only
 * from Builder.build, which has already checked both modules. Every outer field is a
 * DoubleCheck-wrapped provider set once in initialize and not reassigned. Inner objects read these
 * fields through DaggerAppComponent.this, so all features created from one instance share a single
 * value per binding, such as one schedulersProvider and one router.
 */
final public class DaggerAppComponent implements AppComponent {
    /**
     * All provider fields are raw Provider, so every get result is cast where it is used. A
     * binding wired to the wrong factory still compiles. It fails with ClassCastException at that
     * cast, and only when the first injection or accessor call reaches it.
     */
    private Provider aboutAppDataStore;
    private Provider appContext;
    /**
     * Read by restLoggingDataStore here and by the long-polling request DAO in
     * InnerNotificationsComponentImpl, so both work against the same cached database object.
     */
    private Provider appDatabase;
    /**
     * Built from appContext and taken by many bindings: appLocaleState,
     * aboutAppStringResourcesProvider, aboutAppDataStore, myProfileDataStore, and the data stores
     * and repositories of the social network, edit gay block and gay data capture features.
     * Because it is cached, all of them receive the same object.
     */
    private Provider userCommand;
    private Provider userPreferences;
    private Provider persistentDataPreferences;
    private Provider contextHolder;
    private Provider appLocaleState;
    /**
     * Has no dependency besides the module. It is consumed by globalNewsDataSource, appLocaleState
     * and popupDataStore, so it must be assigned before any of those three.
     */
    private Provider brateVanApplication;
    private Provider deviceInfoDataStore;
    private Provider deviceInfoApiService;
    private Provider deviceInfoRepository;
    private Provider restLoggingDataStore;
    private Provider remoteDebugApiService;
    private Provider remoteDebugDataSource;
    private Provider chatStringResourcesProvider;
    private Provider aboutAppStringResourcesProvider;
    private Provider networkHostDataStore;
    /**
     * Source for every RetrofitModule service below and also for the main welcome API and the
     * long-polling confirm API. It therefore has to be assigned before the first of these in
     * initialize.
     */
    private Provider coreNetworkApi;
    private Provider pushNotificationsApiService;
    private Provider pushNotificationChannelsDataStore;
    private Provider systemSettingsDataStore;
    /**
     * Distinct from myProfileDataSource on the next field. This one is built from userCommand and
     * read only by the invite friends repository. myProfileDataSource needs only the module and
     * serves the main welcome, inner notifications and highlighted member code.
     */
    private Provider myProfileDataStore;
    private Provider myProfileDataSource;
    private Provider searchCriteriaDataSource;
    private Provider persistentApplicationDataStore;
    /**
     * Passed to interactors and also injected straight into several screens and a service. Since
     * it is cached, a screen and its interactor hold the same instance.
     */
    private Provider globalNewsDataSource;
    private Provider privateApplicationSettingsRepository;
    private Provider appSettingsDataSource;
    /**
     * Has no dependency beyond the module. Nearly every interactor and view model factory takes
     * it, and several injectors also set it directly on the screen, giving both the same object.
     */
    private Provider schedulersProvider;
    private Provider confirmSocialNetworkApiService;
    private Provider editProfileApiService;
    /**
     * Read only when MainWelcomeFragment is injected, where it is cast to PopupStarter.
     */
    private Provider trialTariffPopupStarter;
    private Provider popupDataStore;
    /**
     * Also read only by MainWelcomeFragment injection. One cached Router serves every such
     * injection from this component.
     */
    private Provider router;

    /**
     * initialize runs inside the constructor, so every outer provider is assigned before the
     * instance is returned and before any inner object can read these fields through
     * DaggerAppComponent.this.
     */
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * Each call returns a new, empty builder. Builders share no state, so modules set on one never
     * leak into another.
     */
    public static DaggerAppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * Order matters here. Each factory receives the current value of the fields passed to create,
     * and in Java that is the reference held at that moment. A field used before its own
     * assignment line would hand a null Provider to the factory. For example, userCommand takes
     * appContext, so appContext must be assigned above it. appLocaleState needs
     * brateVanApplication, userCommand, persistentDataPreferences and globalNewsDataSource, so all
     * four come first. The field declaration order above does not matter; only the order of these
     * assignments does.
     */
    private void initialize(DaggerAppComponent.Builder builder) {
        // contextHolder and appContext depend only on the module. They come first because most
        // later bindings take one of them, directly or through userCommand.
        this.contextHolder = DoubleCheck.provider(AppModule_ProvideContextHolderFactory.create(builder.appModule));
        this.appContext = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));
        // Nothing is built yet. DoubleCheck.provider only wraps the factory and defers calling it
        // until the first get, so this line just links userCommand to the already assigned
        // appContext provider.
        this.userCommand = DoubleCheck.provider(AppModule_ProvideUserCommandFactory.create(builder.appModule, this.appContext));
        this.persistentDataPreferences = DoubleCheck.provider(AppModule_ProvidePersistentDataPreferencesFactory.create(builder.appModule, this.appContext));
        this.aboutAppStringResourcesProvider = DoubleCheck.provider(AppModule_ProvideAboutAppStringResourcesProviderFactory.create(builder.appModule, this.contextHolder, this.userCommand));
        // brateVanApplication comes after userCommand but still before its three consumers:
        // globalNewsDataSource, appLocaleState and popupDataStore.
        this.brateVanApplication = DoubleCheck.provider(AppModule_ProvideBrateVanApplicationFactory.create(builder.appModule));
        // This needs brateVanApplication from the line above. appLocaleState then consumes it.
        this.globalNewsDataSource = DoubleCheck.provider(AppModule_ProvideGlobalNewsDataSourceFactory.create(builder.appModule, this.brateVanApplication));
        this.appLocaleState = DoubleCheck.provider(AppModule_ProvideAppLocaleStateFactory.create(builder.appModule, this.brateVanApplication, this.userCommand, this.persistentDataPreferences, this.globalNewsDataSource));
        // This is the deepest chain in the graph. A first call to aboutAppDataStore() resolves
        // contextHolder, userCommand (which resolves appContext), persistentDataPreferences,
        // aboutAppStringResourcesProvider and appLocaleState (which resolves brateVanApplication
        // and globalNewsDataSource). Each object is built once. A second call returns the cached
        // store without running any factory.
        this.aboutAppDataStore = DoubleCheck.provider(AppModule_ProvideAboutAppDataStoreFactory.create(builder.appModule, this.contextHolder, this.userCommand, this.persistentDataPreferences, this.aboutAppStringResourcesProvider, this.appLocaleState));
        this.router = DoubleCheck.provider(AppModule_ProvideRouterFactory.create(builder.appModule));
        // Needs only the module, but it must come before every RetrofitModule service below,
        // because each of them captures this provider.
        this.coreNetworkApi = DoubleCheck.provider(AppModule_ProvideCoreNetworkApiFactory.create(builder.appModule));
        // Each RetrofitModule binding takes builder.retrofitModule together with coreNetworkApi.
        // That is why the Builder refuses to build without a RetrofitModule.
        this.remoteDebugApiService = DoubleCheck.provider(RetrofitModule_RemoteDebugApiServiceFactory.create(builder.retrofitModule, this.coreNetworkApi));
        // Wraps remoteDebugApiService from the line above. Only the inner notifications interactor
        // reads it.
        this.remoteDebugDataSource = DoubleCheck.provider(AppModule_ProvideRemoteDebugDataSourceFactory.create(builder.appModule, this.remoteDebugApiService));
        this.systemSettingsDataStore = DoubleCheck.provider(AppModule_ProvideSystemSettingsDataStoreFactory.create(builder.appModule, this.appContext));
        // Needs systemSettingsDataStore from the line above, which in turn needs appContext. The
        // result is exposed by privateApplicationSettingsRepository() and handed to four feature
        // objects: inner notifications, invisible member, highlighted member and sending gift.
        this.privateApplicationSettingsRepository = DoubleCheck.provider(AppModule_ProvidePrivateApplicationSettingsRepositoryFactory.create(builder.appModule, this.systemSettingsDataStore));
        this.schedulersProvider = DoubleCheck.provider(AppModule_ProvideSchedulersProviderFactory.create(builder.appModule));
        // Read only by the confirm social network feature, where it feeds the confirmSocialNetwork
        // binding.
        this.confirmSocialNetworkApiService = DoubleCheck.provider(RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory.create(builder.retrofitModule, this.coreNetworkApi));
        this.myProfileDataStore = DoubleCheck.provider(AppModule_ProvideMyProfileDataStoreFactory.create(builder.appModule, this.userCommand));
        // Needs only the module. It is read by the main welcome repository and interactor, the
        // inner notifications message mapper and interactor, and the highlighted member fragments.
        this.myProfileDataSource = DoubleCheck.provider(AppModule_ProvideMyProfileDataSourceFactory.create(builder.appModule));
        // Read three times by InnerNotificationsComponentImpl: for the chat image URL factory, the
        // long-polling OkHttp client and the long-polling Retrofit.
        this.networkHostDataStore = DoubleCheck.provider(AppModule_ProvideNetworkHostDataStoreFactory.create(builder.appModule, this.appContext));
        this.appDatabase = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, this.appContext));
        this.chatStringResourcesProvider = DoubleCheck.provider(AppModule_ProvideChatStringResourcesProviderFactory.create(builder.appModule, this.contextHolder));
        // Read only by the push notifications repository.
        this.pushNotificationsApiService = DoubleCheck.provider(RetrofitModule_ProvidePushNotificationsApiServiceFactory.create(builder.retrofitModule, this.coreNetworkApi));
        // Read only by the push notifications interactor.
        this.userPreferences = DoubleCheck.provider(AppModule_ProvideUserPreferencesFactory.create(builder.appModule, this.appContext));
        // Shared by the install referrer receiver and the change-locale repository, so both see
        // the same channels store.
        this.pushNotificationChannelsDataStore = DoubleCheck.provider(AppModule_ProvidePushNotificationChannelsDataStoreFactory.create(builder.appModule, this.contextHolder));
        this.deviceInfoApiService = DoubleCheck.provider(RetrofitModule_ProvideDeviceInfoApiServiceFactory.create(builder.retrofitModule, this.coreNetworkApi));
        this.deviceInfoDataStore = DoubleCheck.provider(AppModule_ProvideDeviceInfoDataStoreFactory.create(builder.appModule, this.appContext));
        // Needs the API service and data store assigned on the two lines above. Only the
        // change-locale interactor reads it.
        this.deviceInfoRepository = DoubleCheck.provider(AppModule_ProvideDeviceInfoRepositoryFactory.create(builder.appModule, this.deviceInfoApiService, this.deviceInfoDataStore));
        // Taken by the edit gay block, gay data capture and main welcome repositories.
        this.editProfileApiService = DoubleCheck.provider(RetrofitModule_ProvideEditProfileApiServiceFactory.create(builder.retrofitModule, this.coreNetworkApi));
        // Needs appDatabase from earlier. RestLoggingComponentImpl and LpRestLoggingComponentImpl
        // both build their repositories over this one data store.
        this.restLoggingDataStore = DoubleCheck.provider(AppModule_ProvideRestLoggingDataStoreFactory.create(builder.appModule, this.appDatabase));
        // Wraps persistentDataPreferences. Only the gay data capture repository reads it.
        this.persistentApplicationDataStore = DoubleCheck.provider(AppModule_ProvidePersistentApplicationDataStoreFactory.create(builder.appModule, this.persistentDataPreferences));
        // Needs only the module. Like appSettingsDataSource below, it is read only by the main
        // welcome repository.
        this.searchCriteriaDataSource = DoubleCheck.provider(AppModule_ProvideSearchCriteriaDataSourceFactory.create(builder.appModule));
        // popupDataStore needs brateVanApplication. Only the main welcome repository reads it.
        this.popupDataStore = DoubleCheck.provider(AppModule_ProvidePopupDataStoreFactory.create(builder.appModule, this.brateVanApplication));
        this.appSettingsDataSource = DoubleCheck.provider(AppModule_ProvideAppSettingsDataSourceFactory.create(builder.appModule));
        // Needs only the module. It is read only by MainWelcomeFragment injection.
        this.trialTariffPopupStarter = DoubleCheck.provider(AppModule_ProvideTrialTariffPopupStarterFactory.create(builder.appModule));
    }

    /**
     * Each feature method returns a new inner object. Its constructor rejects a null module with
     * NullPointerException and builds its own cached providers, so two calls give two separate
     * interactors while the outer providers they reference stay shared.
     */
    @Override
    public ConfirmSocialNetworkComponent confirmSocialNetworkComponent(ConfirmSocialNetworkModule module) {
        return new ConfirmSocialNetworkComponentImpl(module);
    }

    @Override
    public EditGayBlockComponent editGayBlockComponent(EditGayBlockModule module) {
        return new EditGayBlockComponentImpl(module);
    }

    @Override
    public InnerNotificationsComponent innerNotificationsComponent(InnerNotificationsModule module) {
        return new InnerNotificationsComponentImpl(module);
    }

    @Override
    public GayDataCaptureComponent gayDataCaptureComponent(GayDataCaptureModule module) {
        return new GayDataCaptureComponentImpl(module);
    }

    @Override
    public MainWelcomeComponent mainWelcomeComponent(MainWelcomeModule module) {
        return new MainWelcomeComponentImpl(module);
    }

    @Override
    public AboutAppComponent aboutAppComponent(AboutAppModule module) {
        return new AboutAppComponentImpl(module);
    }

    @Override
    public LpRestLoggingComponent lpRestLoggingComponent(LpRestLoggingModule module) {
        return new LpRestLoggingComponentImpl(module);
    }

    @Override
    public RestLoggingComponent restLoggingComponent(RestLoggingModule module) {
        return new RestLoggingComponentImpl(module);
    }

    /**
     * Returns the cached outer AboutAppDataStore. The first call builds the chain traced in
     * initialize. Later calls, and AboutAppComponentImpl, share the same instance.
     */
    @Override
    public AboutAppDataStore aboutAppDataStore() {
        return (AboutAppDataStore) this.aboutAppDataStore.get();
    }

    @Override
    public PushNotificationsComponent pushNotificationsComponent(PushNotificationsModule module) {
        return new PushNotificationsComponentImpl(module);
    }

    @Override
    public InviteFriendsComponent inviteFriendsComponent(InviteFriendsModule module) {
        return new InviteFriendsComponentImpl(module);
    }

    /**
     * Unlike the other feature methods, the object returned here builds no providers of its own.
     * It only reads the outer channels store at injection time.
     */
    @Override
    public InstallReferrerComponent installReferrerComponent(InstallReferrerModule module) {
        return new InstallReferrerComponentImpl(module);
    }

    @Override
    public ChangeAppLocaleComponent changeAppLocaleComponent(ChangeAppLocaleModule module) {
        return new ChangeAppLocaleComponentImpl(module);
    }

    @Override
    public InvisibleMemberComponent invisibleMemberComponent(InvisibleMemberModule module) {
        return new InvisibleMemberComponentImpl(module);
    }

    @Override
    public HighlightedMemberComponent highlightedMemberComponent(HighlightedMemberModule module) {
        return new HighlightedMemberComponentImpl(module);
    }

    @Override
    public SendingGiftComponent sendingGiftComponent(SendingGiftModule module) {
        return new SendingGiftComponentImpl(module);
    }

    /**
     * Returns the same singleton the four feature objects receive. The first call builds
     * systemSettingsDataStore and appContext if nothing has built them yet.
     */
    @Override
    public PrivateApplicationSettingsRepository privateApplicationSettingsRepository() {
        return (PrivateApplicationSettingsRepository) this.privateApplicationSettingsRepository.get();
    }

    private final class SearchCriteriaComponentImpl implements SearchCriteriaComponent {
    }

    /**
     * Provides the interactor for ConfirmSocialNetworkDialogFragment. The config data store,
     * mapper and interactor are cached per instance of this class. The API service and schedulers
     * come from the outer fields.
     */
    private final class ConfirmSocialNetworkComponentImpl implements ConfirmSocialNetworkComponent {
        private Provider userAppPreferencesDataSource;
        private Provider socialNetworkConfigDataStore;
        private Provider verifiedSocialNetworkMapper;
        private Provider confirmSocialNetwork;
        private Provider interactor;
        private ConfirmSocialNetworkModule module;

        private ConfirmSocialNetworkComponentImpl(ConfirmSocialNetworkModule module) {
            this.module = (ConfirmSocialNetworkModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(ConfirmSocialNetworkModule module) {
            // The config data store is built from the outer userCommand. It must be assigned here
            // because confirmSocialNetwork two lines down captures it.
            this.socialNetworkConfigDataStore = DoubleCheck.provider(ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory.create(module, DaggerAppComponent.this.userCommand));
            this.verifiedSocialNetworkMapper = DoubleCheck.provider(ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory.create(module));
            // Combines the config store and mapper from the two lines above with the outer API
            // service. An unassigned field here would hand a null provider to the factory.
            this.confirmSocialNetwork = DoubleCheck.provider(ConfirmSocialNetworkModule_ProvideConfirmSocialNetworkFactory.create(module, this.socialNetworkConfigDataStore, DaggerAppComponent.this.confirmSocialNetworkApiService, this.verifiedSocialNetworkMapper));
            // Assigned after confirmSocialNetwork but before the interactor, which is the only
            // binding that takes it.
            this.userAppPreferencesDataSource = DoubleCheck.provider(ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory.create(module));
            this.interactor = DoubleCheck.provider(ConfirmSocialNetworkModule_ProvideInteractorFactory.create(module, this.confirmSocialNetwork, DaggerAppComponent.this.schedulersProvider, this.userAppPreferencesDataSource));
        }

        /**
         * Sets the interactor and then schedulers on the fragment. The first get on the interactor
         * builds confirmSocialNetwork, which builds the config store and, if nothing has yet,
         * userCommand and appContext.
         */
        private ConfirmSocialNetworkDialogFragment injectDialogFragment(ConfirmSocialNetworkDialogFragment instance) {
            ConfirmSocialNetworkDialogFragment_MembersInjector.injectInteractor(instance, (ConfirmSocialNetworkInteractor) this.interactor.get());
            ConfirmSocialNetworkDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        /**
         * The fragment is filled in place. The instance returned by the helper is discarded.
         */
        @Override
        public void inject(ConfirmSocialNetworkDialogFragment dialogFragment) {
            this.injectDialogFragment(dialogFragment);
        }
    }

    /**
     * Chains data store, repository and interactor for EditGayBlockActivity. userCommand is passed
     * to both the data store and the repository, so both hold the same cached object.
     */
    private final class EditGayBlockComponentImpl implements EditGayBlockComponent {
        private Provider dataStore;
        private Provider repository;
        private Provider interactor;
        private EditGayBlockModule module;

        private EditGayBlockComponentImpl(EditGayBlockModule module) {
            this.module = (EditGayBlockModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(EditGayBlockModule module) {
            this.dataStore = DoubleCheck.provider(EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory.create(module, DaggerAppComponent.this.userCommand));
            // Needs dataStore from the line above plus the outer editProfileApiService and
            // userCommand.
            this.repository = DoubleCheck.provider(EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory.create(module, this.dataStore, DaggerAppComponent.this.editProfileApiService, DaggerAppComponent.this.userCommand));
            this.interactor = DoubleCheck.provider(EditGayBlockModule_ProvideEditGayBlockParametersInteractorFactory.create(module, this.repository, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * The activity's schedulersProvider is the same instance the interactor received, since
         * both come from the outer cached provider.
         */
        private EditGayBlockActivity injectActivity(EditGayBlockActivity instance) {
            EditGayBlockActivity_MembersInjector.injectInteractor(instance, (EditGayBlockParametersInteractor) this.interactor.get());
            EditGayBlockActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(EditGayBlockActivity activity) {
            this.injectActivity(activity);
        }
    }

    /**
     * Builds a repository, interactor and view model factory over the outer restLoggingDataStore
     * for LpRequestListFragment. RestLoggingComponentImpl does the same with its own factories
     * over the same data store.
     */
    private final class LpRestLoggingComponentImpl implements LpRestLoggingComponent {
        private Provider repository;
        private Provider interactor;
        private Provider viewModelFactory;
        private LpRestLoggingModule module;

        private LpRestLoggingComponentImpl(LpRestLoggingModule module) {
            this.module = (LpRestLoggingModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(LpRestLoggingModule module) {
            this.repository = DoubleCheck.provider(LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory.create(module, DaggerAppComponent.this.restLoggingDataStore));
            this.interactor = DoubleCheck.provider(LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory.create(module, this.repository, DaggerAppComponent.this.schedulersProvider));
            // The view model factory takes both the interactor and schedulersProvider. Only the
            // factory is injected into the fragment.
            this.viewModelFactory = DoubleCheck.provider(LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory.create(module, this.interactor, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * Every fragment injected through one instance of this class receives the same cached view
         * model factory.
         */
        private LpRequestListFragment injectFragment(LpRequestListFragment instance) {
            LpRequestListFragment_MembersInjector.injectViewModelFactory(instance, (LpRequestLoggingViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        @Override
        public void inject(LpRequestListFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * One instance serves four welcome fragments. While it is in use, all four share a single view
     * model factory, interactor and repository, so they work against the same objects.
     */
    private final class MainWelcomeComponentImpl implements MainWelcomeComponent {
        private Provider apiService;
        private Provider stringResourcesProvider;
        private Provider repository;
        private Provider interactor;
        private Provider viewModelFactory;
        private MainWelcomeModule module;

        private MainWelcomeComponentImpl(MainWelcomeModule module) {
            this.module = (MainWelcomeModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(MainWelcomeModule module) {
            this.apiService = DoubleCheck.provider(MainWelcomeModule_ProvideMainWelcomeApiServiceFactory.create(module, DaggerAppComponent.this.coreNetworkApi));
            this.stringResourcesProvider = DoubleCheck.provider(MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory.create(module, DaggerAppComponent.this.contextHolder));
            // The repository takes seven providers: the outer myProfileDataSource,
            // searchCriteriaDataSource, editProfileApiService, popupDataStore and
            // appSettingsDataSource, plus this object's apiService and stringResourcesProvider.
            // Those last two must be assigned on the lines above.
            this.repository = DoubleCheck.provider(MainWelcomeModule_ProvideRepositoryFactory.create(module, DaggerAppComponent.this.myProfileDataSource, DaggerAppComponent.this.searchCriteriaDataSource, this.apiService, DaggerAppComponent.this.editProfileApiService, this.stringResourcesProvider, DaggerAppComponent.this.popupDataStore, DaggerAppComponent.this.appSettingsDataSource));
            // The interactor receives myProfileDataSource directly as well as through the
            // repository. Because it is a cached outer provider, both paths yield the same object.
            this.interactor = DoubleCheck.provider(MainWelcomeModule_ProvideInteractorFactory.create(module, this.repository, DaggerAppComponent.this.schedulersProvider, DaggerAppComponent.this.myProfileDataSource));
            // Assigned last because it needs the interactor. Each fragment helper below reads only
            // this provider, or this one plus outer ones.
            this.viewModelFactory = DoubleCheck.provider(MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory.create(module, this.interactor, DaggerAppComponent.this.schedulersProvider));
        }

        private GreetingsToUsersFragment injectGreetingsFragment(GreetingsToUsersFragment instance) {
            GreetingsToUsersFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        private WhereILiveFragment injectWhereILiveFragment(WhereILiveFragment instance) {
            WhereILiveFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        private IAmLookingForFragment injectIAmLookingForFragment(IAmLookingForFragment instance) {
            IAmLookingForFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        /**
         * This is the only welcome fragment that gets more than the view model factory. It also
         * receives the outer popup starter and router.
         */
        private MainWelcomeFragment injectMainWelcomeFragment(MainWelcomeFragment instance) {
            MainWelcomeFragment_MembersInjector.injectViewModelFactory(instance, (MainWelcomeViewModelFactory) this.viewModelFactory.get());
            MainWelcomeFragment_MembersInjector.injectPopupStarter(instance, (PopupStarter) DaggerAppComponent.this.trialTariffPopupStarter.get());
            MainWelcomeFragment_MembersInjector.injectRouter(instance, (Router) DaggerAppComponent.this.router.get());
            return instance;
        }

        /**
         * Each inject overload calls its matching helper and ignores the returned instance. The
         * four overloads differ only in the fragment type.
         */
        @Override
        public void inject(GreetingsToUsersFragment fragment) {
            this.injectGreetingsFragment(fragment);
        }

        @Override
        public void inject(WhereILiveFragment fragment) {
            this.injectWhereILiveFragment(fragment);
        }

        @Override
        public void inject(IAmLookingForFragment fragment) {
            this.injectIAmLookingForFragment(fragment);
        }

        @Override
        public void inject(MainWelcomeFragment fragment) {
            this.injectMainWelcomeFragment(fragment);
        }
    }

    /**
     * Mirrors LpRestLoggingComponentImpl for RequestListFragment, using its own factories over the
     * same outer restLoggingDataStore.
     */
    private final class RestLoggingComponentImpl implements RestLoggingComponent {
        private Provider repository;
        private Provider interactor;
        private Provider viewModelFactory;
        private RestLoggingModule module;

        private RestLoggingComponentImpl(RestLoggingModule module) {
            this.module = (RestLoggingModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(RestLoggingModule module) {
            this.repository = DoubleCheck.provider(RestLoggingModule_ProvideRestLoggingRepositoryFactory.create(module, DaggerAppComponent.this.restLoggingDataStore));
            this.interactor = DoubleCheck.provider(RestLoggingModule_ProvideRequestLoggingInteractorFactory.create(module, this.repository, DaggerAppComponent.this.schedulersProvider));
            this.viewModelFactory = DoubleCheck.provider(RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory.create(module, this.interactor, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * One cached view model factory per instance of this class, shared by every fragment
         * injected through it.
         */
        private RequestListFragment injectFragment(RequestListFragment instance) {
            RequestListFragment_MembersInjector.injectViewModelFactory(instance, (RequestLoggingViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        @Override
        public void inject(RequestListFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * Holds a single cached interactor over the outer aboutAppDataStore, the same store returned
     * by aboutAppDataStore().
     */
    private final class AboutAppComponentImpl implements AboutAppComponent {
        private Provider aboutAppInteractor;
        private AboutAppModule module;

        private AboutAppComponentImpl(AboutAppModule module) {
            this.module = (AboutAppModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(AboutAppModule module) {
            this.aboutAppInteractor = DoubleCheck.provider(AboutAppModule_ProvideInteractorFactory.create(module, DaggerAppComponent.this.aboutAppDataStore, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * Injects the interactor, schedulers and contextHolder. contextHolder is the same object
         * that aboutAppDataStore and its string resources were built from.
         */
        private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
            AboutAppActivity_MembersInjector.injectInteractor(instance, (AboutAppInteractor) this.aboutAppInteractor.get());
            AboutAppActivity_MembersInjector.injectSchedulers(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            AboutAppActivity_MembersInjector.injectContextHolder(instance, (ContextHolder) DaggerAppComponent.this.contextHolder.get());
            return instance;
        }

        @Override
        public void inject(AboutAppActivity activity) {
            this.injectAboutAppActivity(activity);
        }
    }

    /**
     * Wires the interactor for MyFirebaseMessagingService: two mappers feed a repository, which
     * feeds the interactor.
     */
    private final class PushNotificationsComponentImpl implements PushNotificationsComponent {
        private Provider onlyStatusResultMapper;
        private Provider sendTokenMapper;
        private Provider pushNotificationsRepository;
        private Provider interactor;
        private PushNotificationsModule module;

        private PushNotificationsComponentImpl(PushNotificationsModule module) {
            this.module = (PushNotificationsModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(PushNotificationsModule module) {
            this.onlyStatusResultMapper = DoubleCheck.provider(PushNotificationsModule_ProvideOnlyStatusResultMapperFactory.create(module));
            this.sendTokenMapper = DoubleCheck.provider(PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory.create(module));
            // Needs both mappers from the two lines above plus the outer push notifications API
            // service.
            this.pushNotificationsRepository = DoubleCheck.provider(PushNotificationsModule_ProvidePushNotificationsRepositoryFactory.create(module, DaggerAppComponent.this.pushNotificationsApiService, this.onlyStatusResultMapper, this.sendTokenMapper));
            // The interactor adds the outer userPreferences and schedulers to the repository.
            this.interactor = DoubleCheck.provider(PushNotificationsModule_ProvideInteractorFactory.create(module, this.pushNotificationsRepository, DaggerAppComponent.this.userPreferences, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * Only the interactor is set on the service. The first get builds the mappers and
         * repository if nothing has yet.
         */
        private MyFirebaseMessagingService injectService(MyFirebaseMessagingService instance) {
            MyFirebaseMessagingService_MembersInjector.injectPushNotificationsInteractor(instance, (PushNotificationsInteractor) this.interactor.get());
            return instance;
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            this.injectService(service);
        }
    }

    /**
     * Builds a long-polling network chain of its own and the interactor for
     * InnerNotificationService. Each instance creates a new LongPollingRetrofitModule and its own
     * cached client, Retrofit and API service providers, none of which are shared with other
     * instances.
     */
    private final class InnerNotificationsComponentImpl implements InnerNotificationsComponent {
        private Provider chatImageUrlFactory;
        private Provider lpRestLoggingDataStore;
        /**
         * These two fields have concrete factory types instead of Provider because they are
         * assigned without DoubleCheck.provider. Routing either one through DoubleCheck.provider would require
         * changing the field type to Provider.
         */
        private LongPollingRetrofitModule_ProvideGsonFactory gson;
        private Provider lpUserAppPreferencesDataSource;
        private Provider okHttpClient;
        private Provider retrofit;
        private Provider longPollingApiService;
        private Provider confirmLongPollingApiService;
        private Provider messageMapper;
        private Provider innerNotificationsMapper;
        private Provider innerNotificationsRepository;
        private InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory newEventsCounterFeatureApi;
        private Provider interactor;
        private Provider lpRestRequestsDao;
        /**
         * Created in the constructor rather than passed in, so callers cannot supply it.
         */
        private LongPollingRetrofitModule longPollingModule;
        private InnerNotificationsModule module;

        private InnerNotificationsComponentImpl(InnerNotificationsModule module) {
            this.module = (InnerNotificationsModule) Preconditions.checkNotNull(module);
            // Must be assigned before initialize, because every LongPollingRetrofitModule factory
            // there captures it.
            this.longPollingModule = new LongPollingRetrofitModule();
            this.initialize(module);
        }

        private void initialize(InnerNotificationsModule module) {
            this.chatImageUrlFactory = DoubleCheck.provider(InnerNotificationsModule_ProvideChatImageUrlFactoryFactory.create(module, DaggerAppComponent.this.networkHostDataStore));
            // Chain order: the DAO comes from the outer appDatabase, the logging data store from
            // the DAO, the OkHttp client from the logging store, host store and preferences, and
            // Retrofit from the client, gson and host store.
            this.lpRestRequestsDao = DoubleCheck.provider(LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory.create(this.longPollingModule, DaggerAppComponent.this.appDatabase));
            this.lpRestLoggingDataStore = DoubleCheck.provider(LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory.create(this.longPollingModule, this.lpRestRequestsDao));
            this.lpUserAppPreferencesDataSource = DoubleCheck.provider(LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory.create(this.longPollingModule));
            this.okHttpClient = DoubleCheck.provider(LongPollingRetrofitModule_ProvideOkHttpClientFactory.create(this.longPollingModule, this.lpRestLoggingDataStore, DaggerAppComponent.this.networkHostDataStore, this.lpUserAppPreferencesDataSource));
            // Each get on gson calls the module method again, since nothing caches it here.
            // Retrofit is cached, so in this wiring gson is read once per instance of this class.
            this.gson = LongPollingRetrofitModule_ProvideGsonFactory.create(this.longPollingModule);
            this.retrofit = DoubleCheck.provider(LongPollingRetrofitModule_ProvideRetrofitFactory.create(this.longPollingModule, this.okHttpClient, this.gson, DaggerAppComponent.this.networkHostDataStore));
            // The long-polling API service is built from this object's Retrofit, not from the
            // outer coreNetworkApi.
            this.longPollingApiService = DoubleCheck.provider(LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory.create(this.longPollingModule, this.retrofit));
            // The confirm service, by contrast, is built from the outer coreNetworkApi, the same
            // source the RetrofitModule services use, not from the long-polling Retrofit above.
            this.confirmLongPollingApiService = DoubleCheck.provider(LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory.create(this.longPollingModule, DaggerAppComponent.this.coreNetworkApi));
            // Takes the outer chat string resources and myProfileDataSource.
            // innerNotificationsMapper and then the repository build on it in that order.
            this.messageMapper = DoubleCheck.provider(InnerNotificationsModule_ProvideMessageMapperFactory.create(module, DaggerAppComponent.this.chatStringResourcesProvider, DaggerAppComponent.this.myProfileDataSource));
            this.innerNotificationsMapper = DoubleCheck.provider(InnerNotificationsModule_ProvideInnerNotificationsMapperFactory.create(module, this.messageMapper));
            this.innerNotificationsRepository = DoubleCheck.provider(InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory.create(module, this.longPollingApiService, this.confirmLongPollingApiService, this.innerNotificationsMapper));
            // Like gson, this is stored as the factory itself without DoubleCheck.provider.
            this.newEventsCounterFeatureApi = InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory.create(module);
            // The interactor takes eight providers: three from this object (chatImageUrlFactory,
            // innerNotificationsRepository, newEventsCounterFeatureApi) and five outer ones. Its
            // first get builds the whole long-polling chain.
            this.interactor = DoubleCheck.provider(InnerNotificationsModule_ProvideInteractorFactory.create(module, DaggerAppComponent.this.myProfileDataSource, this.chatImageUrlFactory, this.innerNotificationsRepository, this.newEventsCounterFeatureApi, DaggerAppComponent.this.privateApplicationSettingsRepository, DaggerAppComponent.this.globalNewsDataSource, DaggerAppComponent.this.remoteDebugDataSource, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * The service also receives the outer globalNewsDataSource and schedulers directly. These
         * are the same instances the interactor holds.
         */
        private InnerNotificationService injectService(InnerNotificationService instance) {
            InnerNotificationService_MembersInjector.injectInteractor(instance, (InnerNotificationsInteractor) this.interactor.get());
            InnerNotificationService_MembersInjector.injectGlobalNewsDataSource(instance, (GlobalNewsDataSource) DaggerAppComponent.this.globalNewsDataSource.get());
            InnerNotificationService_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(InnerNotificationService service) {
            this.injectService(service);
        }
    }

    /**
     * Wires the interactor for InviteFriendsDialogFragment over the outer myProfileDataStore, not
     * myProfileDataSource.
     */
    private final class InviteFriendsComponentImpl implements InviteFriendsComponent {
        private Provider stringResourceProvider;
        private Provider inviteFriendsRepository;
        private Provider interactor;
        private InviteFriendsModule module;

        private InviteFriendsComponentImpl(InviteFriendsModule module) {
            this.module = (InviteFriendsModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(InviteFriendsModule module) {
            this.stringResourceProvider = DoubleCheck.provider(InviteFriendsModule_ProvideStringResourceProviderFactory.create(module, DaggerAppComponent.this.contextHolder));
            // Needs stringResourceProvider from the line above. It is built from the outer
            // contextHolder.
            this.inviteFriendsRepository = DoubleCheck.provider(InviteFriendsModule_ProvideInviteFriendsRepositoryFactory.create(module, DaggerAppComponent.this.myProfileDataStore, this.stringResourceProvider));
            this.interactor = DoubleCheck.provider(InviteFriendsModule_ProvideInteractorFactory.create(module, this.inviteFriendsRepository, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * The fragment and the interactor hold the same outer schedulersProvider.
         */
        private InviteFriendsDialogFragment injectDialogFragment(InviteFriendsDialogFragment instance) {
            InviteFriendsDialogFragment_MembersInjector.injectInteractor(instance, (InviteFriendsInteractor) this.interactor.get());
            InviteFriendsDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(InviteFriendsDialogFragment dialogFragment) {
            this.injectDialogFragment(dialogFragment);
        }
    }

    /**
     * Chains data store, repository, interactor and view model factory for
     * GayDataCaptureMainFragment.
     */
    private final class GayDataCaptureComponentImpl implements GayDataCaptureComponent {
        private Provider dataStore;
        private Provider repository;
        private Provider interactor;
        private Provider viewModelFactory;
        private GayDataCaptureModule module;

        private GayDataCaptureComponentImpl(GayDataCaptureModule module) {
            this.module = (GayDataCaptureModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(GayDataCaptureModule module) {
            this.dataStore = DoubleCheck.provider(GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory.create(module, DaggerAppComponent.this.contextHolder, DaggerAppComponent.this.userCommand));
            // The repository takes the data store above plus four outer providers. userCommand
            // reaches it both directly and through the data store, and as a cached provider it is
            // one object.
            this.repository = DoubleCheck.provider(GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory.create(module, this.dataStore, DaggerAppComponent.this.editProfileApiService, DaggerAppComponent.this.userCommand, DaggerAppComponent.this.persistentApplicationDataStore));
            this.interactor = DoubleCheck.provider(GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory.create(module, this.repository, DaggerAppComponent.this.schedulersProvider));
            this.viewModelFactory = DoubleCheck.provider(GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory.create(module, this.interactor, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * Only the view model factory is set on the fragment. The interactor and repository reach
         * it only through that factory.
         */
        private GayDataCaptureMainFragment injectFragment(GayDataCaptureMainFragment instance) {
            GayDataCaptureMainFragment_MembersInjector.injectViewModelFactory(instance, (GayDataCaptureViewModelFactory) this.viewModelFactory.get());
            return instance;
        }

        @Override
        public void inject(GayDataCaptureMainFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * Injects only the outer pushNotificationChannelsDataStore into InstallReferrerReceiver. It
     * creates no providers, so nothing is cached per instance of this class.
     */
    private final class InstallReferrerComponentImpl implements InstallReferrerComponent {

        private InstallReferrerComponentImpl(InstallReferrerModule module) {
        }

        private InstallReferrerReceiver injectReceiver(InstallReferrerReceiver instance) {
            InstallReferrerReceiver_MembersInjector.injectPushNotificationChannelsDataStore(instance, (PushNotificationChannelsDataStore) DaggerAppComponent.this.pushNotificationChannelsDataStore.get());
            return instance;
        }

        @Override
        public void inject(InstallReferrerReceiver receiver) {
            this.injectReceiver(receiver);
        }
    }

    /**
     * Wires the interactor for ChangeAppLocaleActivity. The repository combines the outer
     * appLocaleState and channels store, and the interactor adds deviceInfoRepository.
     */
    private final class ChangeAppLocaleComponentImpl implements ChangeAppLocaleComponent {
        private Provider changeAppLocaleRepository;
        private Provider interactor;
        private ChangeAppLocaleModule module;

        private ChangeAppLocaleComponentImpl(ChangeAppLocaleModule module) {
            this.module = (ChangeAppLocaleModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(ChangeAppLocaleModule module) {
            this.changeAppLocaleRepository = DoubleCheck.provider(ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory.create(module, DaggerAppComponent.this.appLocaleState, DaggerAppComponent.this.pushNotificationChannelsDataStore));
            // The first get can build appLocaleState's whole chain, with brateVanApplication,
            // userCommand, persistentDataPreferences and globalNewsDataSource, if nothing such as
            // aboutAppDataStore() has built it yet.
            this.interactor = DoubleCheck.provider(ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory.create(module, this.changeAppLocaleRepository, DaggerAppComponent.this.deviceInfoRepository, DaggerAppComponent.this.schedulersProvider));
        }

        private ChangeAppLocaleActivity injectActivity(ChangeAppLocaleActivity instance) {
            ChangeAppLocaleActivity_MembersInjector.injectInteractor(instance, (ChangeAppLocaleInteractor) this.interactor.get());
            ChangeAppLocaleActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(ChangeAppLocaleActivity activity) {
            this.injectActivity(activity);
        }
    }

    /**
     * Holds one cached interactor over the outer privateApplicationSettingsRepository.
     */
    private final class InvisibleMemberComponentImpl implements InvisibleMemberComponent {
        private Provider interactor;
        private InvisibleMemberModule module;

        private InvisibleMemberComponentImpl(InvisibleMemberModule module) {
            this.module = (InvisibleMemberModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(InvisibleMemberModule module) {
            this.interactor = DoubleCheck.provider(InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory.create(module, DaggerAppComponent.this.privateApplicationSettingsRepository, DaggerAppComponent.this.schedulersProvider));
        }

        /**
         * The dialog gets the interactor plus the outer globalNewsDataSource and schedulers. The
         * schedulers are the same instance the interactor holds.
         */
        private InvisibleMemberDialogFragment injectDialogFragment(InvisibleMemberDialogFragment instance) {
            InvisibleMemberDialogFragment_MembersInjector.injectInteractor(instance, (InvisibleMemberInteractor) this.interactor.get());
            InvisibleMemberDialogFragment_MembersInjector.injectGlobalNewsDataSource(instance, (GlobalNewsDataSource) DaggerAppComponent.this.globalNewsDataSource.get());
            InvisibleMemberDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(InvisibleMemberDialogFragment dialogFragment) {
            this.injectDialogFragment(dialogFragment);
        }
    }

    /**
     * Serves three fragments. Only the dialog fragment uses the cached interactor, which is built
     * from the outer privateApplicationSettingsRepository and schedulers.
     */
    private final class HighlightedMemberComponentImpl implements HighlightedMemberComponent {
        private Provider highlightedMemberInteractor;
        private HighlightedMemberModule module;

        private HighlightedMemberComponentImpl(HighlightedMemberModule module) {
            this.module = (HighlightedMemberModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(HighlightedMemberModule module) {
            this.highlightedMemberInteractor = DoubleCheck.provider(HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory.create(module, DaggerAppComponent.this.privateApplicationSettingsRepository, DaggerAppComponent.this.schedulersProvider));
        }

        private BoldMemberDialogFragment injectDialogFragment(BoldMemberDialogFragment instance) {
            BoldMemberDialogFragment_MembersInjector.injectInteractor(instance, (HighlightedMemberInteractor) this.highlightedMemberInteractor.get());
            BoldMemberDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            BoldMemberDialogFragment_MembersInjector.injectMyProfileDataSource(instance, (MyProfileDataSource) DaggerAppComponent.this.myProfileDataSource.get());
            BoldMemberDialogFragment_MembersInjector.injectGlobalNewsDataSource(instance, (GlobalNewsDataSource) DaggerAppComponent.this.globalNewsDataSource.get());
            // The bold member router comes from a direct module method call on every injection,
            // not from a cached provider, so each injected dialog gets whatever that method
            // returns on that call. This is where the stored module field is read.
            BoldMemberDialogFragment_MembersInjector
                    .injectBoldMemberRouter(instance, HighlightedMemberModule_ProvideBoldMemberRouterFactory.provideBoldMemberRouter(this.module));
            return instance;
        }

        /**
         * The confirm fragment gets only myProfileDataSource, the same outer instance the dialog
         * fragment receives.
         */
        private BoldMemberConfirmFragment injectConfirmFragment(BoldMemberConfirmFragment instance) {
            BoldMemberConfirmFragment_MembersInjector.injectMyProfileDataSource(instance, (MyProfileDataSource) DaggerAppComponent.this.myProfileDataSource.get());
            return instance;
        }

        // BoldMemberInfoFragment has no injected members
        @Override
        public void inject(BoldMemberInfoFragment fragment) {
        }

        /**
         * Delegates to the helper. The dialog is filled in place and the returned value is
         * ignored.
         */
        @Override
        public void inject(BoldMemberDialogFragment dialogFragment) {
            this.injectDialogFragment(dialogFragment);
        }

        @Override
        public void inject(BoldMemberConfirmFragment fragment) {
            this.injectConfirmFragment(fragment);
        }
    }

    /**
     * Holds one cached interactor built from the outer privateApplicationSettingsRepository and
     * globalNewsDataSource. Unlike most interactors here, it takes no schedulers.
     */
    private final class SendingGiftComponentImpl implements SendingGiftComponent {
        private Provider interactor;
        private SendingGiftModule module;

        private SendingGiftComponentImpl(SendingGiftModule module) {
            this.module = (SendingGiftModule) Preconditions.checkNotNull(module);
            this.initialize(module);
        }

        private void initialize(SendingGiftModule module) {
            this.interactor = DoubleCheck.provider(SendingGiftModule_ProvideSendingGiftInteractorFactory.create(module, DaggerAppComponent.this.privateApplicationSettingsRepository, DaggerAppComponent.this.globalNewsDataSource));
        }

        /**
         * The fragment receives schedulers directly even though the interactor was built without
         * them, along with the same globalNewsDataSource the interactor holds.
         */
        private SendGiftDialogFragment injectDialogFragment(SendGiftDialogFragment instance) {
            SendGiftDialogFragment_MembersInjector.injectInteractor(instance, (SendingGiftInteractor) this.interactor.get());
            SendGiftDialogFragment_MembersInjector.injectGlobalNewsDataSource(instance, (GlobalNewsDataSource) DaggerAppComponent.this.globalNewsDataSource.get());
            SendGiftDialogFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) DaggerAppComponent.this.schedulersProvider.get());
            return instance;
        }

        @Override
        public void inject(SendGiftDialogFragment dialogFragment) {
            this.injectDialogFragment(dialogFragment);
        }
    }

    /**
     * Collects the two modules that every outer factory captures. Both are required before build.
     */
    public static final class Builder {
        private AppModule appModule;
        private RetrofitModule retrofitModule;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException and returns this for chaining. A second
         * call replaces the earlier module.
         */
        public DaggerAppComponent.Builder setAppModule(AppModule appModule) {
            this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same rule as setAppModule. Every RetrofitModule service in initialize receives this
         * module.
         */
        public DaggerAppComponent.Builder setRetrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = (RetrofitModule) Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        /**
         * Checks appModule first and then retrofitModule, throwing for the first one missing. For
         * example, calling only setAppModule fails on the RetrofitModule check, and no component
         * is made. Each successful call creates a new component with its own singletons, even when
         * built from the same builder.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(this.retrofitModule, RetrofitModule.class);
            return new DaggerAppComponent(this);
        }
    }
}
