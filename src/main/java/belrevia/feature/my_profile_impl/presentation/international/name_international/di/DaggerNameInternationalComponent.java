/*
 * Assembles the component that hands out one shared NameInternationalStore, built from a
 * NameInternationalDataSource plus three values taken from NameInternationalDependencies. Only the
 * dependencies must be supplied, because build() creates a NameInternationalModule itself.
 * initialize wraps each dependency getter in a Provider adapter and builds a memoized data-source
 * provider from the user API service. It passes that provider, with the other adapters, to the
 * memoized store factory. getStore() reads the store through that provider, so the data source and
 * the store are each built once per component after a successful first call.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di;

import belrevia.core.network.api.user.UserApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalDataSource;
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNameInternationalComponent extends NameInternationalComponent {
  private belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_userApiService userApiServiceProvider;

  /**
   * Memoized like the store, so within this component the data source is one instance. Its only
   * consumer is the store factory, so it is built only when the store is first built.
   */
  private Provider<NameInternationalDataSource> provideNameInternationalDataSourceProvider;

  private belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_dispatchersProvider dispatchersProviderProvider;

  private belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_applicationCoroutineScope applicationCoroutineScopeProvider;

  /**
   * Memoized store provider that getStore() reads.
   */
  private Provider<NameInternationalStore> providerNameInternationalStoreProvider;

  private DaggerNameInternationalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The user API adapter must exist before the data-source factory is created,
   * and the data-source provider and the three other adapters must exist before the store factory
   * is created, because create() captures the fields as they stand. Moving a line up would pass
   * null. No dependency getter is called during initialize.
   */
  private void initialize(final Builder builder) {
    this.userApiServiceProvider = new belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_userApiService(builder.dependencies);
    this.provideNameInternationalDataSourceProvider = DoubleCheck.provider(NameInternationalModule_ProvideNameInternationalDataSourceFactory.create(builder.module, userApiServiceProvider));
    this.myProfileDataSourceProvider = new belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_myProfileDataSource(builder.dependencies);
    this.dispatchersProviderProvider = new belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_dispatchersProvider(builder.dependencies);
    this.applicationCoroutineScopeProvider = new belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_applicationCoroutineScope(builder.dependencies);
    this.providerNameInternationalStoreProvider = DoubleCheck.provider(NameInternationalModule_ProvideNameInternationalStoreFactory.create(builder.module, provideNameInternationalDataSourceProvider, myProfileDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider));
  }

  /**
   * The first call builds the data source and then the store. Later calls on the same component
   * return that same store.
   */
  @Override
  public NameInternationalStore getStore() {
    return providerNameInternationalStoreProvider.get();
  }

  /**
   * There is no setter for the module, so its field is filled only by build().
   */
  public static final class Builder {
    private NameInternationalDependencies dependencies;

    private NameInternationalModule module;

    private Builder() {
    }

    /**
     * Rejects null at once. Calling it again replaces the earlier dependencies.
     */
    public Builder dependencies(NameInternationalDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The module is created here when absent, so a component always uses a NameInternationalModule
     * made with its no-argument constructor. Calling build() twice on one builder reuses that
     * module for both components, yet each component still memoizes its own store. Missing
     * dependencies make checkBuilderRequirement throw before anything is constructed.
     */
    public NameInternationalComponent build() {
      if (module == null) {
        this.module = new NameInternationalModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, NameInternationalDependencies.class);
      return new DaggerNameInternationalComponent(this);
    }
  }

  /**
   * Adapts getUserApiService to Provider. The getter runs on each get() without caching, and a
   * null result throws a NullPointerException with the message shown.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_userApiService implements Provider<UserApiService> {
    private final NameInternationalDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_userApiService(NameInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserApiService get() {
      return Preconditions.checkNotNull(dependencies.getUserApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getMyProfileDataSource.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final NameInternationalDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_myProfileDataSource(NameInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getDispatchersProvider.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final NameInternationalDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_dispatchersProvider(NameInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getApplicationCoroutineScope. The getters of these adapters are
   * reached only while the store is being built.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_applicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final NameInternationalDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_name_international_di_NameInternationalDependencies_applicationCoroutineScope(NameInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
