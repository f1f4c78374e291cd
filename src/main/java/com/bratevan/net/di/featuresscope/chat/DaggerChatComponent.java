/*
 * Wires up the objects behind ChatFeature and ChatMediaFeature. The Builder collects a ChatModule
 * and an AppComponent, and the constructor hands both to initialize, which connects providers into
 * a graph. The two getters then pull objects through that graph. Values owned by the wider
 * application come through small nested providers that call one AppComponent getter on every get
 * and reject null. Chat-specific values come from ChatModule factories wrapped in DoubleCheck, so
 * each is made at most once per component instance.
 */
package com.bratevan.net.di.featuresscope.chat;

import android.content.Context;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.main.chat.ChatApiService;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.chat.ChatFeature;
import com.bratevan.net.features.main.chat.media.ChatMediaFeature;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance owns one set of cached chat objects, so callers that need ChatFeature state shared
 * between screens must keep and reuse the same component rather than building a new one.
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Fields typed by the nested provider classes fetch from AppComponent afresh on each get. Every
   * field typed as Provider holds a DoubleCheck wrapper that keeps its first result for the life
   * of this component.
   */
  private ApplicationContextProvider applicationContext;

  private MyProfileFeatureApiProvider myProfileFeatureApi;

  private ChatApiServiceProvider chatApiService;

  private PortionMessagesMapperProvider portionMessagesMapper;

  private MemberSpendCoinsApiServiceProvider memberSpendCoinsApiService;

  private NewEventsCounterFeatureApiProvider newEventsCounterFeatureApi;

  private CoreNetworkApiProvider coreNetworkApi;

  /**
   * Made from coreNetworkApi by the module; the network API is read from AppComponent only when
   * this is first resolved.
   */
  private Provider profileApiService;

  private ContextHolderProvider contextHolder;

  /**
   * Both this and unitsStringDataSource are built from contextHolder and feed only profileMapper.
   */
  private Provider profileStringResources;

  private Provider unitsStringDataSource;

  private Provider profileMapper;

  private AppEventsFeatureApiProvider appEventsFeatureApi;

  private Provider profileDataSource;

  private AppSettingsFeatureApiProvider appSettingsFeatureApi;

  private ChatImageUrlFactoryProvider chatImageUrlFactory;

  private GlobalNewsDataSourceProvider globalNewsDataSource;

  private UnsetMessagesDataStoreProvider unsetMessagesDataStore;

  private PersistentApplicationDataStoreProvider persistentApplicationDataStore;

  private RemoteDebugDataSourceProvider remoteDebugDataSource;

  private PushNotificationsFeatureApiProvider pushNotificationsFeatureApi;

  /**
   * Takes fourteen inputs. Thirteen are AppComponent-backed providers; profileDataSource is the
   * one built and cached inside this component.
   */
  private Provider chatRepository;

  private Provider<ChatFeature> chatFeature;

  private Provider<ChatMediaFeature> chatMediaFeature;

  /**
   * Assigned before initialize runs, but initialize reads builder.appComponent directly rather
   * than this field.
   */
  private AppComponent appComponent;

  /**
   * The private constructor leaves this as the only way in: call setChatModule and
   * setAppComponent, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Java passes each field's current value into a factory, so every provider
   * must be assigned before the line that hands it on. Moving a line above its inputs would give
   * the factory null.
   */
  private void initialize(final Builder builder) {
    this.applicationContext = new ApplicationContextProvider(builder.appComponent);
    this.myProfileFeatureApi = new MyProfileFeatureApiProvider(builder.appComponent);
    this.chatApiService = new ChatApiServiceProvider(builder.appComponent);
    this.portionMessagesMapper = new PortionMessagesMapperProvider(builder.appComponent);
    this.memberSpendCoinsApiService = new MemberSpendCoinsApiServiceProvider(builder.appComponent);
    this.newEventsCounterFeatureApi = new NewEventsCounterFeatureApiProvider(builder.appComponent);
    this.coreNetworkApi = new CoreNetworkApiProvider(builder.appComponent);
    // coreNetworkApi was assigned on the line above, which is why this line cannot move earlier.
    this.profileApiService = DoubleCheck.provider(ChatModule_ProvideProfileApiServiceFactory.create(builder.chatModule, coreNetworkApi));
    this.contextHolder = new ContextHolderProvider(builder.appComponent);
    this.profileStringResources = DoubleCheck.provider(ChatModule_ProvideProfileStringResourcesProvideFactory.create(builder.chatModule, contextHolder));
    this.unitsStringDataSource = DoubleCheck.provider(ChatModule_ProvideUnitsStringDataSourceFactory.create(builder.chatModule, contextHolder));
    // Shares myProfileFeatureApi with profileDataSource and chatRepository. Because its two string
    // sources are cached, the mapper and anything else built here see the same instances.
    this.profileMapper = DoubleCheck.provider(ChatModule_ProvideProfileMapperFactory.create(builder.chatModule, myProfileFeatureApi, profileStringResources, unitsStringDataSource));
    this.appEventsFeatureApi = new AppEventsFeatureApiProvider(builder.appComponent);
    // Needs profileApiService, myProfileFeatureApi, profileMapper and appEventsFeatureApi, so it
    // must follow all four assignments.
    this.profileDataSource = DoubleCheck.provider(ChatModule_ProvideProfileDataSourceFactory.create(builder.chatModule, profileApiService, myProfileFeatureApi, profileMapper, appEventsFeatureApi));
    this.appSettingsFeatureApi = new AppSettingsFeatureApiProvider(builder.appComponent);
    this.chatImageUrlFactory = new ChatImageUrlFactoryProvider(builder.appComponent);
    this.globalNewsDataSource = new GlobalNewsDataSourceProvider(builder.appComponent);
    this.unsetMessagesDataStore = new UnsetMessagesDataStoreProvider(builder.appComponent);
    this.persistentApplicationDataStore = new PersistentApplicationDataStoreProvider(builder.appComponent);
    this.remoteDebugDataSource = new RemoteDebugDataSourceProvider(builder.appComponent);
    this.pushNotificationsFeatureApi = new PushNotificationsFeatureApiProvider(builder.appComponent);
    // Placed last among the inputs because it depends on profileDataSource and on every
    // AppComponent-backed provider created above.
    this.chatRepository = DoubleCheck.provider(ChatModule_ProvideChatRepositoryFactory.create(builder.chatModule, applicationContext, myProfileFeatureApi, chatApiService, portionMessagesMapper, memberSpendCoinsApiService, newEventsCounterFeatureApi, profileDataSource, appSettingsFeatureApi, chatImageUrlFactory, globalNewsDataSource, unsetMessagesDataStore, persistentApplicationDataStore, remoteDebugDataSource, pushNotificationsFeatureApi));
    // Uses the same appEventsFeatureApi provider as profileDataSource and the cached
    // chatRepository. All ChatFeature instances from one component would share that repository,
    // but DoubleCheck allows only one ChatFeature anyway.
    this.chatFeature = DoubleCheck.provider(ChatModule_ProvideChatFeatureFactory.create(builder.chatModule, chatRepository, myProfileFeatureApi, appEventsFeatureApi));
    // Receives only the module, so resolving the media feature never touches AppComponent or the
    // chat repository chain.
    this.chatMediaFeature = DoubleCheck.provider(ChatModule_ProvideChatMediaFeatureFactory.create(builder.chatModule));
  }

  @Override
  public ChatMediaFeature getChatMediaFeature() {
    // The first call runs the module factory; later calls return that same object.
    return chatMediaFeature.get();
  }

  @Override
  public ChatFeature getChatFeature() {
    // Example: the first call resolves chatFeature, then chatRepository, then profileDataSource,
    // then profileApiService, and finally CoreNetworkApi from AppComponent. A second call returns
    // the cached ChatFeature without reaching any of them.
    return chatFeature.get();
  }

  /**
   * appComponent is stored before initialize builds the provider graph.
   */
  private DaggerChatComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  /**
   * Collects the two required inputs. A Builder may call build more than once, and each call
   * yields a separate component with empty caches but the same module and AppComponent.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called. The
     * module is checked first, so a builder missing both inputs reports ChatModule.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build. Calling the setter
     * again replaces the earlier module.
     */
    public Builder setChatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    /**
     * Same rules as setChatModule: null is rejected immediately, and the last value set wins.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider from here on follows one pattern. It keeps the AppComponent and, on every
   * get, calls one of its getters, throwing NullPointerException with the given message if that
   * getter returned null. Nothing is cached, so repeated gets return whatever AppComponent hands
   * back each time.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ApplicationContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds profileMapper, profileDataSource, chatRepository and chatFeature; no other dependency is
   * shared by as many consumers here.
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
   * Reads AppComponent.getChatApi; the getter name differs from the type name.
   */
  private static class ChatApiServiceProvider implements Provider<ChatApiService> {
    private final AppComponent appComponent;

    ChatApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatApiService get() {
      return Preconditions.checkNotNull(appComponent.getChatApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PortionMessagesMapperProvider implements Provider<PortionMessagesMapper> {
    private final AppComponent appComponent;

    PortionMessagesMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PortionMessagesMapper get() {
      return Preconditions.checkNotNull(appComponent.getPortionMessagesMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.getMemberSpendCoinsApi and feeds only chatRepository.
   */
  private static class MemberSpendCoinsApiServiceProvider implements Provider<MemberSpendCoinsApiService> {
    private final AppComponent appComponent;

    MemberSpendCoinsApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      return Preconditions.checkNotNull(appComponent.getMemberSpendCoinsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Feeds only profileApiService, so it is read at most once, when that cached service is first
   * built.
   */
  private static class CoreNetworkApiProvider implements Provider<CoreNetworkApi> {
    private final AppComponent appComponent;

    CoreNetworkApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoreNetworkApi get() {
      return Preconditions.checkNotNull(appComponent.getCoreNetworkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source for both string providers, which each read it once when first built.
   */
  private static class ContextHolderProvider implements Provider<ContextHolder> {
    private final AppComponent appComponent;

    ContextHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContextHolder get() {
      return Preconditions.checkNotNull(appComponent.getContextHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both profileDataSource and chatFeature, so AppComponent may be asked for it twice.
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
   * Feeds only chatRepository, like the other providers down to the end of the class.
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

  private static class ChatImageUrlFactoryProvider implements Provider<ChatImageUrlFactory> {
    private final AppComponent appComponent;

    ChatImageUrlFactoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatImageUrlFactory get() {
      return Preconditions.checkNotNull(appComponent.getChatImageUrlFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final AppComponent appComponent;

    GlobalNewsDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(appComponent.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.getUnsetMessagesDataStore for chatRepository.
   */
  private static class UnsetMessagesDataStoreProvider implements Provider<UnsetMessagesDataStore> {
    private final AppComponent appComponent;

    UnsetMessagesDataStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UnsetMessagesDataStore get() {
      return Preconditions.checkNotNull(appComponent.getUnsetMessagesDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PersistentApplicationDataStoreProvider implements Provider<PersistentApplicationDataStore> {
    private final AppComponent appComponent;

    PersistentApplicationDataStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PersistentApplicationDataStore get() {
      return Preconditions.checkNotNull(appComponent.getPersistentApplicationDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.getRemoteDebugDataSource for chatRepository.
   */
  private static class RemoteDebugDataSourceProvider implements Provider<RemoteDebugDataSource> {
    private final AppComponent appComponent;

    RemoteDebugDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDebugDataSource get() {
      return Preconditions.checkNotNull(appComponent.getRemoteDebugDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last of the thirteen AppComponent-backed inputs to chatRepository.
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
}
