/*
 * Assembles the favorite-members widget graph. The Builder collects a required
 * FavoriteMembersWidgetDependencies and creates the FavoriteMembersWidgetModule; initialize then
 * wraps seven getters of the dependencies in small adapter Providers, feeds them with the module
 * into one cached data-source provider, and feeds that into one cached update-worker-factory
 * provider. getUpdateWorkerFactory is the component's only accessor, and its first call triggers
 * creation of the whole chain; later calls return the same worker factory.
 */
package belrevia.feature.widget_favorite_members.impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetUpdateWorkerFactory;
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoriteMembersWidgetComponent extends FavoriteMembersWidgetComponent {
  /**
   * Each of the seven adapter fields holds a Provider that forwards to one getter on the
   * dependencies; all are set once in initialize and never reassigned.
   */
  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_favoriteMembersWidgetApiService favoriteMembersWidgetApiServiceProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_userAppPreferencesDataSource userAppPreferencesDataSourceProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_widgetDataStore dataStoreProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_applicationCoroutineScope applicationCoroutineScopeProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_dispatchersProvider dispatchersProvider;

  private belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_context contextProvider;

  /**
   * Declared as a raw Provider, so values read from it need casts such as the one in
   * getUpdateWorkerFactory.
   */
  private Provider favoriteMembersWidgetDataSourceProvider;

  private Provider favoriteMembersWidgetUpdateWorkerFactoryProvider;

  private DaggerFavoriteMembersWidgetComponent(Builder builder) {
    // All providers are wired here, before build returns the component; no dependency getter runs
    // yet.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // None of these constructors call the dependencies; each getter is invoked only when its
    // adapter's get runs, which happens when the data-source provider first builds its value.
    this.favoriteMembersWidgetApiServiceProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_favoriteMembersWidgetApiService(builder.dependencies);
    this.userAppPreferencesDataSourceProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_userAppPreferencesDataSource(builder.dependencies);
    this.dataStoreProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_widgetDataStore(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_globalNewsDataSource(builder.dependencies);
    this.applicationCoroutineScopeProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_applicationCoroutineScope(builder.dependencies);
    this.dispatchersProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_dispatchersProvider(builder.dependencies);
    this.contextProvider = new belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_context(builder.dependencies);
    // DoubleCheck caches the first data source the module provides, so the API service,
    // preferences, data store, news source, scope, dispatchers and context are each read once per
    // component. The module must be non-null here, which build ensures.
    this.favoriteMembersWidgetDataSourceProvider = DoubleCheck.provider(FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetDataSourceFactory.create(builder.favoriteMembersWidgetModule, favoriteMembersWidgetApiServiceProvider, userAppPreferencesDataSourceProvider, dataStoreProvider, globalNewsDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProvider, contextProvider));
    // Takes the cached data-source provider, so the worker factory and the data source it receives
    // are tied to this component's single instance; this line must follow the data-source
    // assignment, or a null provider would be passed in.
    this.favoriteMembersWidgetUpdateWorkerFactoryProvider = DoubleCheck.provider(FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetUpdateWorkerFactoryFactory.create(builder.favoriteMembersWidgetModule, favoriteMembersWidgetDataSourceProvider));
  }

  @Override
  public FavoriteMembersWidgetUpdateWorkerFactory getUpdateWorkerFactory() {
    // The first call builds the data source and then the worker factory; every later call on this
    // component returns that same object.
    return (FavoriteMembersWidgetUpdateWorkerFactory) favoriteMembersWidgetUpdateWorkerFactoryProvider.get();
  }

  public static final class Builder {
    /**
     * No setter exists for the module, so only build assigns it, using the no-argument
     * constructor.
     */
    private FavoriteMembersWidgetModule favoriteMembersWidgetModule;

    private FavoriteMembersWidgetDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(FavoriteMembersWidgetDependencies dependencies) {
      // Rejects null at once, so a bad argument fails at this call rather than later in build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public FavoriteMembersWidgetComponent build() {
      // Taken on the first build call of a Builder; a repeated build reuses the module created
      // then.
      if (favoriteMembersWidgetModule == null) {
        this.favoriteMembersWidgetModule = new FavoriteMembersWidgetModule();
      }
      // Throws IllegalStateException if setDependencies was not called.
      Preconditions.checkBuilderRequirement(dependencies, FavoriteMembersWidgetDependencies.class);
      // Each build call makes a separate component with its own cached data source and worker
      // factory.
      return new DaggerFavoriteMembersWidgetComponent(this);
    }
  }

  /**
   * Adapter that turns one getter on the dependencies into a Provider; the six classes below
   * follow the same pattern for other types.
   */
  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_favoriteMembersWidgetApiService implements Provider<FavoriteMembersWidgetApiService> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_favoriteMembersWidgetApiService(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FavoriteMembersWidgetApiService get() {
      // Calls the getter anew on each get; a null result throws a NullPointerException with this
      // message instead of reaching the module.
      return Preconditions.checkNotNull(dependencies.getFavoriteMembersWidgetApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_userAppPreferencesDataSource implements Provider<UserAppPreferencesDataSource> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_userAppPreferencesDataSource(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the DataStore of FavoritesWidgetStatus, the third provider passed to the data-source
   * factory after the module.
   */
  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_widgetDataStore implements Provider<DataStore<FavoritesWidgetStatus>> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_widgetDataStore(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DataStore<FavoritesWidgetStatus> get() {
      return Preconditions.checkNotNull(dependencies.getWidgetDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_globalNewsDataSource(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_applicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_applicationCoroutineScope(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_dispatchersProvider(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_context implements Provider<Context> {
    private final FavoriteMembersWidgetDependencies dependencies;

    belrevia_feature_widget_favorite_members_impl_di_FavoriteMembersWidgetDependencies_context(
        FavoriteMembersWidgetDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // The Context comes from getAppContext, a getter named differently from this adapter; as
      // with the other adapters, a null value throws.
      return Preconditions.checkNotNull(dependencies.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
