/*
 * Builds the dialogs feature graph on top of an AppComponent. The Builder takes an optional
 * DialogsModule, defaulting to a fresh one, and a required AppComponent; the private constructor
 * keeps the AppComponent and runs initialize(). Eight pass-through providers read feature APIs and
 * the advertising repository from AppComponent on each request and feed the cached
 * ChatListRepository factory. The cached DialogsFeature factory then combines that repository with
 * the advertising repository. getDialogsFeature() returns the cached feature, while the routing,
 * popup and promo getters forward straight to AppComponent on every call.
 */
package com.bratevan.net.di.featuresscope.dialogs;

import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.dialogs.DialogsFeature;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.chat_list.api.ChatListFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialogsComponent implements DialogsComponent {
  /**
   * Kept after construction because getAppRouting(), getPopupStarter() and getPromoRouter()
   * delegate to it on every call.
   */
  private AppComponent appComponent;

  private ChatListFeatureApiProvider chatListFeatureApiProvider;

  private MyProfileFeatureApiProvider myProfileFeatureApiProvider;

  private AdvertisingRepositoryProvider advertisingRepositoryProvider;

  private CoreAppPreferencesApiProvider coreAppPreferencesApiProvider;

  private PushNotificationsFeatureApiProvider pushNotificationsFeatureApiProvider;

  private AppSettingsFeatureApiProvider appSettingsFeatureApiProvider;

  private AppEventsFeatureApiProvider appEventsFeatureApiProvider;

  private NewEventsCounterFeatureApiProvider newEventsCounterFeatureApiProvider;

  /**
   * Cached provider of the ChatListRepository built from all eight app-level inputs; the feature
   * provider reads through it.
   */
  private Provider provideDialogsRepositoryProvider;

  /**
   * Cached provider of the feature; the first get() builds the repository too, and later calls
   * return the same object.
   */
  private Provider<DialogsFeature> provideDialogsFeatureProvider;

  private DaggerDialogsComponent(Builder builder) {
    this.appComponent = builder.appComponent;

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each pass-through wrapper must exist before the two create() calls at the end that receive
   * them, otherwise those factories would store null providers.
   */
  private void initialize(final Builder builder) {
    this.chatListFeatureApiProvider = new ChatListFeatureApiProvider(builder.appComponent);
    this.myProfileFeatureApiProvider = new MyProfileFeatureApiProvider(builder.appComponent);
    // This advertising provider is shared by both factories below, but as a plain pass-through
    // each of its get() calls re-reads AppComponent rather than reusing one value.
    this.advertisingRepositoryProvider = new AdvertisingRepositoryProvider(builder.appComponent);
    this.coreAppPreferencesApiProvider = new CoreAppPreferencesApiProvider(builder.appComponent);
    this.pushNotificationsFeatureApiProvider = new PushNotificationsFeatureApiProvider(builder.appComponent);
    this.appSettingsFeatureApiProvider = new AppSettingsFeatureApiProvider(builder.appComponent);
    this.appEventsFeatureApiProvider = new AppEventsFeatureApiProvider(builder.appComponent);
    this.newEventsCounterFeatureApiProvider = new NewEventsCounterFeatureApiProvider(builder.appComponent);
    // Arguments follow the create() signature order: chat list, profile, advertising, preferences,
    // push notifications, app settings, app events, events counter. DoubleCheck makes the
    // repository a single instance per component, built on the first getDialogsFeature() call.
    this.provideDialogsRepositoryProvider = DoubleCheck.provider(DialogsModule_ProvideDialogsRepositoryFactory.create(builder.module, chatListFeatureApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, coreAppPreferencesApiProvider, pushNotificationsFeatureApiProvider, appSettingsFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider));
    // On first use this resolves the cached repository and makes one fresh advertising lookup,
    // then caches the feature for later calls.
    this.provideDialogsFeatureProvider = DoubleCheck.provider(DialogsModule_ProvideDialogsFeatureFactory.create(builder.module, provideDialogsRepositoryProvider, advertisingRepositoryProvider));
  }

  @Override
  public AppRouting getAppRouting() {
    // No caching: every call goes to AppComponent, and a null result throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(appComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupStarter getPopupStarter() {
    // Same forwarding and null check as getAppRouting().
    return Preconditions.checkNotNull(appComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PromoRouter getPromoRouter() {
    // Same forwarding and null check as getAppRouting().
    return Preconditions.checkNotNull(appComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DialogsFeature getDialogsFeature() {
    // Returns the same DialogsFeature on every call for this component instance.
    return provideDialogsFeatureProvider.get();
  }

  /**
   * appComponent is required, module is optional; setters reject null immediately rather than at
   * build().
   */
  public static final class Builder {
    private DialogsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(DialogsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DialogsComponent build() {
      // When module() was never called, a new DialogsModule is made here, so a builder given only
      // appComponent still builds.
      if (module == null) {
        this.module = new DialogsModule();
      }
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDialogsComponent(this);
    }
  }

  /**
   * Pass-through wrapper for getChatListFeatureApi(); each get() re-queries AppComponent and
   * rejects null with NullPointerException.
   */
  private static class ChatListFeatureApiProvider implements Provider<ChatListFeatureApi> {
    private final AppComponent appComponent;

    ChatListFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatListFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getChatListFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getMyProfileFeatureApi(), same null rule.
   */
  private static class MyProfileFeatureApiProvider implements Provider<MyProfileFeatureApi> {
    private final AppComponent appComponent;

    MyProfileFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyProfileFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getMyProfileFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getAdvertisingRepository(); read by both the repository and the
   * feature factories.
   */
  private static class AdvertisingRepositoryProvider implements Provider<AdvertisingRepository> {
    private final AppComponent appComponent;

    AdvertisingRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(appComponent.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getCoreAppPreferencesApi(), same null rule.
   */
  private static class CoreAppPreferencesApiProvider implements Provider<CoreAppPreferencesApi> {
    private final AppComponent appComponent;

    CoreAppPreferencesApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoreAppPreferencesApi get() {
      return Preconditions.checkNotNull(appComponent.getCoreAppPreferencesApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getPushNotificationsFeatureApi(), same null rule.
   */
  private static class PushNotificationsFeatureApiProvider implements Provider<PushNotificationsFeatureApi> {
    private final AppComponent appComponent;

    PushNotificationsFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushNotificationsFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getPushNotificationsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getAppSettingsFeatureApi(), same null rule.
   */
  private static class AppSettingsFeatureApiProvider implements Provider<AppSettingsFeatureApi> {
    private final AppComponent appComponent;

    AppSettingsFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettingsFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getAppSettingsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getAppEventsFeatureApi(), same null rule.
   */
  private static class AppEventsFeatureApiProvider implements Provider<AppEventsFeatureApi> {
    private final AppComponent appComponent;

    AppEventsFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEventsFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getAppEventsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through wrapper for getNewEventsCounterFeatureApi(), the last of the eight repository
   * inputs.
   */
  private static class NewEventsCounterFeatureApiProvider implements Provider<NewEventsCounterFeatureApi> {
    private final AppComponent appComponent;

    NewEventsCounterFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewEventsCounterFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.getNewEventsCounterFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
