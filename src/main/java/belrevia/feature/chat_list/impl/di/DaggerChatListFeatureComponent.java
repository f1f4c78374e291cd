/*
 * Dagger component for the chat list feature that exposes a single ChatListDataSource. The Builder
 * demands a ChatListFeatureDependencies object; initialize wraps four of its getters in small
 * Provider adapters, feeds those to ChatListDataSourceImpl_Factory, and wraps the factory in
 * DoubleCheck. getChatListDataSource reads through that chain, so the data source is built on its
 * first call and the same instance is returned afterwards for this component. The adapters call
 * the dependencies only inside get, so the collaborators are fetched only when the data source is
 * actually built.
 */
package belrevia.feature.chat_list.impl.di;

import belrevia.core.network.api.ChatListApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.chat_list.api.domain.ChatListDataSource;
import belrevia.feature.chat_list.impl.data.ChatListDataSourceImpl_Factory;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatListFeatureComponent extends ChatListFeatureComponent {
  private ChatListApiServiceProvider chatListApiService;

  private MyProfileDataSourceProvider myProfileDataSource;

  private GlobalNewsDataSourceProvider globalNewsDataSource;

  private NewEventsCounterDataSourceProvider newEventsCounterDataSource;

  private ChatListDataSourceImpl_Factory chatListDataSourceImplProvider;

  /**
   * Held as a raw Provider, so getChatListDataSource must cast its result back to
   * ChatListDataSource.
   */
  private Provider chatListDataSourceProvider;

  private DaggerChatListFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters must exist before create is called, because the factory stores them; DoubleCheck
   * is applied last so its caching wraps the whole construction.
   */
  private void initialize(final Builder builder) {
    this.chatListApiService = new ChatListApiServiceProvider(builder.dependencies);
    this.myProfileDataSource = new MyProfileDataSourceProvider(builder.dependencies);
    this.globalNewsDataSource = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.newEventsCounterDataSource = new NewEventsCounterDataSourceProvider(builder.dependencies);
    this.chatListDataSourceImplProvider = ChatListDataSourceImpl_Factory.create(chatListApiService, myProfileDataSource, globalNewsDataSource, newEventsCounterDataSource);
    this.chatListDataSourceProvider = DoubleCheck.provider(chatListDataSourceImplProvider);
  }

  @Override
  public ChatListDataSource getChatListDataSource() {
    // The first call builds ChatListDataSourceImpl through the factory; later calls return the
    // object cached by DoubleCheck.
    return (ChatListDataSource) chatListDataSourceProvider.get();
  }

  public static final class Builder {
    private ChatListFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(ChatListFeatureDependencies dependencies) {
      // Rejects null immediately, so build can never wire adapters around a null dependencies
      // object.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ChatListFeatureComponent build() {
      // Throws IllegalStateException if setDependencies was not called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(dependencies, ChatListFeatureDependencies.class);
      return new DaggerChatListFeatureComponent(this);
    }
  }

  private static class ChatListApiServiceProvider implements Provider<ChatListApiService> {
    private final ChatListFeatureDependencies dependencies;

    ChatListApiServiceProvider(ChatListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ChatListApiService get() {
      // Every adapter below follows this pattern: a null from the dependencies getter becomes a
      // NullPointerException with this message instead of reaching the data source constructor.
      return Preconditions.checkNotNull(dependencies.getChatListApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final ChatListFeatureDependencies dependencies;

    MyProfileDataSourceProvider(ChatListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final ChatListFeatureDependencies dependencies;

    GlobalNewsDataSourceProvider(ChatListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewEventsCounterDataSourceProvider implements Provider<NewEventsCounterDataStore> {
    private final ChatListFeatureDependencies dependencies;

    NewEventsCounterDataSourceProvider(ChatListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NewEventsCounterDataStore get() {
      return Preconditions.checkNotNull(dependencies.getNewEventsCounterDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
