/*
 * get() passes the stored module and five providers to provideFromProviders, which resolves them
 * and calls provideChecked. provideChecked hands the values to
 * AndroidModule.provideBelreviaWorkerFactory and rejects a null result with a
 * NullPointerException. The static create, provideFromProviders and provideChecked methods give
 * three ways in: building a factory object, building from providers, or building from values
 * already resolved.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.main.chat.ChatApiService;
import com.bratevan.net.di.appscope.worker.BelreviaWorkerFactory;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi;
import belrevia.widget.new_members.api.NewMembersWidgetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BelreviaWorkerFactory. It combines the app events API, both widget APIs, the
 * chat API service and the message portion mapper, and keeps no built instance, so every get()
 * assembles a new one through the module.
 */
public final class AndroidModule_ProvideBelreviaWorkerFactoryFactory implements Factory<BelreviaWorkerFactory> {
  private final AndroidModule module;

  /**
   * The five provider fields are read only inside get(); the constructor just stores them, so no
   * provider is asked for a value until the first get().
   */
  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<NewMembersWidgetApi> newMembersWidgetApiProvider;

  private final Provider<FavoriteMembersWidgetApi> favoriteMembersWidgetApiProvider;

  private final Provider<ChatApiService> chatApiServiceProvider;

  private final Provider<PortionMessagesMapper> portionMessagesMapperProvider;

  public AndroidModule_ProvideBelreviaWorkerFactoryFactory(AndroidModule module,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<NewMembersWidgetApi> newMembersWidgetApiProvider,
      Provider<FavoriteMembersWidgetApi> favoriteMembersWidgetApiProvider,
      Provider<ChatApiService> chatApiServiceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    this.module = module;
    this.appEventsApiProvider = appEventsApiProvider;
    this.newMembersWidgetApiProvider = newMembersWidgetApiProvider;
    this.favoriteMembersWidgetApiProvider = favoriteMembersWidgetApiProvider;
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.portionMessagesMapperProvider = portionMessagesMapperProvider;
  }

  /**
   * Static counterpart of the constructor that only forwards its six arguments.
   */
  public static AndroidModule_ProvideBelreviaWorkerFactoryFactory create(AndroidModule module,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<NewMembersWidgetApi> newMembersWidgetApiProvider,
      Provider<FavoriteMembersWidgetApi> favoriteMembersWidgetApiProvider,
      Provider<ChatApiService> chatApiServiceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    return new AndroidModule_ProvideBelreviaWorkerFactoryFactory(module, appEventsApiProvider, newMembersWidgetApiProvider, favoriteMembersWidgetApiProvider, chatApiServiceProvider, portionMessagesMapperProvider);
  }

  public static BelreviaWorkerFactory provideFromProviders(AndroidModule instance,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<NewMembersWidgetApi> newMembersWidgetApiProvider,
      Provider<FavoriteMembersWidgetApi> favoriteMembersWidgetApiProvider,
      Provider<ChatApiService> chatApiServiceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    // Argument evaluation runs left to right: app events API, new members widget API, favorite
    // members widget API, chat service, then mapper. An exception from one provider leaves the
    // later ones unasked, and no worker factory is built.
    return provideChecked(instance, appEventsApiProvider.get(), newMembersWidgetApiProvider.get(), favoriteMembersWidgetApiProvider.get(), chatApiServiceProvider.get(), portionMessagesMapperProvider.get());
  }

  public static BelreviaWorkerFactory provideChecked(AndroidModule instance,
      AppEventsFeatureApi appEventsApi, NewMembersWidgetApi newMembersWidgetApi,
      FavoriteMembersWidgetApi favoriteMembersWidgetApi, ChatApiService chatApiService,
      PortionMessagesMapper portionMessagesMapper) {
    // checkNotNull returns the module's result unchanged when it is not null, and otherwise throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBelreviaWorkerFactory(appEventsApi, newMembersWidgetApi, favoriteMembersWidgetApi, chatApiService, portionMessagesMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BelreviaWorkerFactory get() {
    // Each call resolves all five providers again.
    return provideFromProviders(module, appEventsApiProvider, newMembersWidgetApiProvider, favoriteMembersWidgetApiProvider, chatApiServiceProvider, portionMessagesMapperProvider);
  }
}
