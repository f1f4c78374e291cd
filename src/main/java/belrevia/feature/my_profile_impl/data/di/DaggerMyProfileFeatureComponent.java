/*
 * Builds the my-profile feature's object graph from one MyProfileFeatureDependencies object
 * supplied through Builder. Each nested provider class forwards to one getter on that object and
 * rejects a null result. initialize wires these providers into factories for the profile data
 * source and the search filter data. Those two objects are each created on first request and then
 * reused by this component, while getPollsDataSource builds a new object on every call. Callers
 * must go through newBuilder, setDependencies and build before any getter is usable.
 */
package belrevia.feature.my_profile_impl.data.di;

import android.content.Context;
import android.content.res.Resources;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.member_international.MemberInternationalApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.PollsDataSource;
import belrevia.feature.my_profile_api.domain.old.SearchFilterData;
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl_Factory;
import belrevia.feature.my_profile_impl.data.PollsDataSourceImpl;
import belrevia.feature.my_profile_impl.data.old.SearchFilterDataImpl_Factory;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyProfileFeatureComponent extends MyProfileFeatureComponent {
  // Providers for the nine inputs of the profile data source; each holds only the dependencies
  // object and reads from it again on every get, so nothing is fetched when the component is
  // built.
  private ResourcesProvider resources;

  private UserAppPreferencesDataSourceProvider userAppPreferencesDataSource;

  private GlobalNewsDataSourceProvider globalNewsDataSource;

  private PopupDataStoreProvider popupDataStore;

  private MemberProfileApiServiceV2Provider memberProfileApiServiceV2;

  private MemberInternationalApiServiceProvider memberInternationalApiService;

  private SearchCriteriaDataSourceProvider searchCriteriaDataSource;

  private ApplicationCoroutineScopeProvider applicationCoroutineScope;

  private DispatchersProviderProvider dispatchersProvider;

  // Raw Provider wrapped by DoubleCheck: the first get builds the profile data source from the
  // nine providers above and later calls return that same instance, which is why the getter below
  // needs a cast.
  private Provider myProfileDataSourceProvider;

  // Shared by the search filter factory and by getPollsDataSource, which calls it directly.
  private ContextProvider context;

  // Uncached factory built from the context provider; searchFilterDataProvider wraps it so the
  // search filter data is created once.
  private SearchFilterDataImpl_Factory searchFilterDataImplFactory;

  private Provider searchFilterDataProvider;

  // Private so that instances come only from Builder.build, which has already checked that
  // dependencies is set.
  private DaggerMyProfileFeatureComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  // Assignment order matters: create receives each field's current value, so moving the data
  // source or search filter wiring above the providers it takes would hand null to the factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.resources = new ResourcesProvider(builder.dependencies);
    this.userAppPreferencesDataSource = new UserAppPreferencesDataSourceProvider(builder.dependencies);
    this.globalNewsDataSource = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.popupDataStore = new PopupDataStoreProvider(builder.dependencies);
    this.memberProfileApiServiceV2 = new MemberProfileApiServiceV2Provider(builder.dependencies);
    this.memberInternationalApiService = new MemberInternationalApiServiceProvider(builder.dependencies);
    this.searchCriteriaDataSource = new SearchCriteriaDataSourceProvider(builder.dependencies);
    this.applicationCoroutineScope = new ApplicationCoroutineScopeProvider(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.dependencies);
    // Nothing here calls the dependencies; the data source and its nine inputs are first fetched
    // on the first getMyProfileDataSource call.
    this.myProfileDataSourceProvider = DoubleCheck.provider(MyProfileDataSourceImpl_Factory.create(resources, userAppPreferencesDataSource, globalNewsDataSource, popupDataStore, memberProfileApiServiceV2, memberInternationalApiService, searchCriteriaDataSource, applicationCoroutineScope, dispatchersProvider));
    this.context = new ContextProvider(builder.dependencies);
    this.searchFilterDataImplFactory = SearchFilterDataImpl_Factory.create(context);
    // The first getSearchFilterData call reads the context once through the factory, and later
    // calls reuse that object even if dependencies.context() would now return another value.
    this.searchFilterDataProvider = DoubleCheck.provider(searchFilterDataImplFactory);

  }

  @Override
  public SearchFilterData getSearchFilterData() {
    return (SearchFilterData) searchFilterDataProvider.get();
  }

  @Override
  public belrevia.feature.my_profile_api.domain.MyProfileDataSource getMyProfileDataSource() {
    return (MyProfileDataSource) myProfileDataSourceProvider.get();
  }

  @Override
  public PollsDataSource getPollsDataSource() {
    // Unlike the other two getters this is not cached: each call asks the dependencies for the
    // context again and returns a new PollsDataSourceImpl, so two calls never give the same
    // instance.
    return new PollsDataSourceImpl(context.get());
  }

  public static final class Builder {
    private MyProfileFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so build fails later only when this method
     * was never called.
     */
    public Builder setDependencies(MyProfileFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if setDependencies was not called; each call creates a separate
     * component with its own cached instances, all reading the same dependencies object.
     */
    public MyProfileFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, MyProfileFeatureDependencies.class);
      return new DaggerMyProfileFeatureComponent(this);
    }
  }

  // Each provider class below follows this pattern: get calls one dependencies getter every time
  // and throws NullPointerException with the shown message if it returns null, so a null
  // dependency surfaces only when that value is first requested.
  private static class ResourcesProvider implements Provider<Resources> {
    private final MyProfileFeatureDependencies dependencies;

    ResourcesProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(dependencies.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserAppPreferencesDataSourceProvider implements Provider<UserAppPreferencesDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    UserAppPreferencesDataSourceProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.userAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    GlobalNewsDataSourceProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.globalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupDataStoreProvider implements Provider<PopupDataStore> {
    private final MyProfileFeatureDependencies dependencies;

    PopupDataStoreProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupDataStore get() {
      return Preconditions.checkNotNull(dependencies.popupDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberProfileApiServiceV2Provider implements Provider<MemberProfileApiServiceV2> {
    private final MyProfileFeatureDependencies dependencies;

    MemberProfileApiServiceV2Provider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      // The getter is named memberProfileApiService, but its result is provided as
      // MemberProfileApiServiceV2.
      return Preconditions.checkNotNull(dependencies.memberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberInternationalApiServiceProvider implements Provider<MemberInternationalApiService> {
    private final MyProfileFeatureDependencies dependencies;

    MemberInternationalApiServiceProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberInternationalApiService get() {
      return Preconditions.checkNotNull(dependencies.memberInternationalApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SearchCriteriaDataSourceProvider implements Provider<SearchCriteriaDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    SearchCriteriaDataSourceProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchCriteriaDataSource get() {
      return Preconditions.checkNotNull(dependencies.searchCriteriaDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeProvider implements Provider<ApplicationCoroutineScope> {
    private final MyProfileFeatureDependencies dependencies;

    ApplicationCoroutineScopeProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.applicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final MyProfileFeatureDependencies dependencies;

    DispatchersProviderProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final MyProfileFeatureDependencies dependencies;

    ContextProvider(MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
