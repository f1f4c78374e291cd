/*
 * Supplies InnerNotificationsInteractor to the Dagger graph by forwarding eight providers to
 * InnerNotificationsModule.createInteractor. The constructor only stores the providers; nothing is
 * resolved until get. get calls the static proxy, which resolves each provider once, in parameter
 * order, and passes the results to the module. The module then takes the data store out of the
 * new-events counter API before constructing the interactor. A null from the module raises
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideInteractorFactory implements Factory<InnerNotificationsInteractor> {
  private final InnerNotificationsModule module;

  private final Provider<MyProfileDataSource> myProfileSourceProvider;

  private final Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider;

  /**
   * Whatever repository this provider returns goes straight to the interactor; this factory keeps
   * no copy between calls.
   */
  private final Provider<InnerNotificationsRepository> repositoryProvider;

  /**
   * Yields the whole NewEventsCounterFeatureApi, although createInteractor passes only its data
   * store to the interactor.
   */
  private final Provider<NewEventsCounterFeatureApi> apiProvider;

  private final Provider<PrivateApplicationSettingsRepository> settingsRepositoryProvider;

  private final Provider<GlobalNewsDataSource> newsSourceProvider;

  private final Provider<RemoteDebugDataSource> remoteDebugProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The field names differ from the module's parameter names, but positions match
   * createInteractor: profile, image URLs, repository, counter API, settings, news, debug,
   * schedulers.
   */
  public InnerNotificationsModule_ProvideInteractorFactory(InnerNotificationsModule module,
      Provider<MyProfileDataSource> myProfileSourceProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
      Provider<InnerNotificationsRepository> repositoryProvider,
      Provider<NewEventsCounterFeatureApi> apiProvider,
      Provider<PrivateApplicationSettingsRepository> settingsRepositoryProvider,
      Provider<GlobalNewsDataSource> newsSourceProvider,
      Provider<RemoteDebugDataSource> remoteDebugProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.myProfileSourceProvider = myProfileSourceProvider;
    this.chatImageUrlFactoryProvider = chatImageUrlFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.newsSourceProvider = newsSourceProvider;
    this.remoteDebugProvider = remoteDebugProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InnerNotificationsInteractor get() {
    // The providers have distinct generic types, so passing them to the proxy in the wrong order
    // would not compile.
    return proxyProvideInteractor(module, myProfileSourceProvider, chatImageUrlFactoryProvider, repositoryProvider, apiProvider, settingsRepositoryProvider, newsSourceProvider, remoteDebugProvider, schedulersProvider);
  }

  public static InnerNotificationsModule_ProvideInteractorFactory create(
      InnerNotificationsModule module,
      Provider<MyProfileDataSource> myProfileSourceProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
      Provider<InnerNotificationsRepository> repositoryProvider,
      Provider<NewEventsCounterFeatureApi> apiProvider,
      Provider<PrivateApplicationSettingsRepository> settingsRepositoryProvider,
      Provider<GlobalNewsDataSource> newsSourceProvider,
      Provider<RemoteDebugDataSource> remoteDebugProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Static counterpart to the constructor, taking the same nine arguments in the same order.
    return new InnerNotificationsModule_ProvideInteractorFactory(module, myProfileSourceProvider, chatImageUrlFactoryProvider, repositoryProvider, apiProvider, settingsRepositoryProvider, newsSourceProvider, remoteDebugProvider, schedulersProvider);
  }

  public static InnerNotificationsInteractor proxyProvideInteractor(InnerNotificationsModule instance,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
      Provider<InnerNotificationsRepository> innerNotificationsRepositoryProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider,
      Provider<PrivateApplicationSettingsRepository> privateApplicationSettingsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // All eight providers are resolved before createInteractor runs, so an exception from any one
    // of them aborts creation before an interactor exists.
    return Preconditions.checkNotNull(instance.createInteractor(myProfileDataSourceProvider.get(), chatImageUrlFactoryProvider.get(), innerNotificationsRepositoryProvider.get(), newEventsCounterFeatureApiProvider.get(), privateApplicationSettingsRepositoryProvider.get(), globalNewsDataSourceProvider.get(), remoteDebugDataSourceProvider.get(), schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InnerNotificationsInteractor provideInteractor(InnerNotificationsModule instance,
      MyProfileDataSource myProfileDataSource, ChatImageUrlFactory chatImageUrlFactory,
      InnerNotificationsRepository innerNotificationsRepository,
      NewEventsCounterFeatureApi newEventsCounterFeatureApi,
      PrivateApplicationSettingsRepository privateApplicationSettingsRepository,
      GlobalNewsDataSource globalNewsDataSource,
      RemoteDebugDataSource remoteDebugDataSource, SchedulersProvider schedulersProvider) {
    // Performs the same module call with arguments already resolved, for callers that build the
    // dependencies themselves; the non-null check still applies.
    return Preconditions.checkNotNull(instance.createInteractor(myProfileDataSource, chatImageUrlFactory, innerNotificationsRepository, newEventsCounterFeatureApi, privateApplicationSettingsRepository, globalNewsDataSource, remoteDebugDataSource, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
