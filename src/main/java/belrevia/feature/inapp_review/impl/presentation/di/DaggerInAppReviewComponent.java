/*
 * Assembles InAppReviewComponent: a Builder requires an InAppReviewDependencies and creates an
 * InAppReviewModule when none is set, and build runs initialize, which wraps seven dependency
 * getters in small Provider adapters. Those adapters feed two module factories. One makes the
 * InAppReviewDataSource from the context, the activity manager data source and the two API
 * services. The other makes the InAppReviewStore from the profile and news data sources, the
 * dispatchers, that data source and the application coroutine scope. Both results are wrapped in
 * DoubleCheck, so each is built at most once per component and only when getStore first needs it.
 */
package belrevia.feature.inapp_review.impl.presentation.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.network.api.user.UserApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource;
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerInAppReviewComponent extends InAppReviewComponent {
  /**
   * The adapters below hold only the dependencies reference and call its getter on every get, so
   * they cache nothing.
   */
  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private DispatchersProviderProvider dispatchersProviderProvider;

  private AppContextProvider appContextProvider;

  private ActivityManagerDataSourceProvider activityManagerDataSourceProvider;

  private UserApiServiceProvider userApiServiceProvider;

  private MemberProfileApiServiceProvider memberProfileApiServiceProvider;

  /**
   * Cached by DoubleCheck; the store factory reads it through this provider, so the data source is
   * made once per component instance.
   */
  private Provider<InAppReviewDataSource> inAppReviewDataSourceProvider;

  private ApplicationCoroutineScopeProvider applicationCoroutineScopeProvider;

  /**
   * Cached by DoubleCheck, so getStore returns one store per component.
   */
  private Provider<InAppReviewStore> inAppReviewStoreProvider;

  /**
   * Reachable only via Builder.build, after the dependencies check.
   */
  private DaggerInAppReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factory that captures it: the four API-side adapters
   * before the data source factory, and the data source provider and scope adapter before the
   * store factory. Creating a factory first would pass it a null provider.
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.dispatchersProviderProvider = new DispatchersProviderProvider(builder.dependencies);
    this.appContextProvider = new AppContextProvider(builder.dependencies);
    this.activityManagerDataSourceProvider = new ActivityManagerDataSourceProvider(builder.dependencies);
    this.userApiServiceProvider = new UserApiServiceProvider(builder.dependencies);
    this.memberProfileApiServiceProvider = new MemberProfileApiServiceProvider(builder.dependencies);
    // Because the wrapped provider is passed rather than the bare factory, the store factory gets
    // a cached data source instead of a new one per call.
    this.inAppReviewDataSourceProvider = DoubleCheck.provider(InAppReviewModule_ProvideInAppReviewDataSourceFactory.create(builder.inAppReviewModule, appContextProvider, activityManagerDataSourceProvider, userApiServiceProvider, memberProfileApiServiceProvider));
    this.applicationCoroutineScopeProvider = new ApplicationCoroutineScopeProvider(builder.dependencies);
    this.inAppReviewStoreProvider = DoubleCheck.provider(InAppReviewModule_ProvideInAppReviewStoreFactory.create(builder.inAppReviewModule, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, inAppReviewDataSourceProvider, applicationCoroutineScopeProvider));
  }

  /**
   * First call, traced: the store factory fetches MyProfileDataSource, GlobalNewsDataSource and
   * DispatchersProvider. It then calls the data source provider, which fetches Context,
   * ActivityManagerDataSource, UserApiService and MemberProfileApiServiceV2 and builds the data
   * source. Last it fetches ApplicationCoroutineScope. A second call returns the cached store and
   * touches no dependency.
   */
  @Override
  public InAppReviewStore getStore() {
    return inAppReviewStoreProvider.get();
  }

  public static final class Builder {
    private InAppReviewModule inAppReviewModule;

    private InAppReviewDependencies dependencies;

    private Builder() {
    }

    /**
     * A second build on the same Builder keeps the module from the first call but yields a
     * separate component with separate caches.
     */
    public InAppReviewComponent build() {
      if (inAppReviewModule == null) {
        this.inAppReviewModule = new InAppReviewModule();
      }
      // Throws IllegalStateException if setDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, InAppReviewDependencies.class);
      return new DaggerInAppReviewComponent(this);
    }

    public Builder setDependencies(InAppReviewDependencies dependencies) {
      // A null argument fails here with NullPointerException.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final InAppReviewDependencies dependencies;

    MyProfileDataSourceProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // Null from the getter becomes a NullPointerException with this message, raised only when a
      // factory first asks for the value.
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final InAppReviewDependencies dependencies;

    GlobalNewsDataSourceProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final InAppReviewDependencies dependencies;

    DispatchersProviderProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppContextProvider implements Provider<Context> {
    private final InAppReviewDependencies dependencies;

    AppContextProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // Supplies the Context used only by the data source factory, not by the store factory.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityManagerDataSourceProvider implements Provider<ActivityManagerDataSource> {
    private final InAppReviewDependencies dependencies;

    ActivityManagerDataSourceProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityManagerDataSource get() {
      return Preconditions.checkNotNull(dependencies.getActivityManagerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserApiServiceProvider implements Provider<UserApiService> {
    private final InAppReviewDependencies dependencies;

    UserApiServiceProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserApiService get() {
      return Preconditions.checkNotNull(dependencies.getUserApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberProfileApiServiceProvider implements Provider<MemberProfileApiServiceV2> {
    private final InAppReviewDependencies dependencies;

    MemberProfileApiServiceProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      // Fetches the V2 member profile API via getMemberProfileApiService; it too is used only by
      // the data source factory.
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeProvider implements Provider<ApplicationCoroutineScope> {
    private final InAppReviewDependencies dependencies;

    ApplicationCoroutineScopeProvider(InAppReviewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      // The scope is resolved last when the store is built, after the data source already exists.
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
