/*
 * Assembles the object graph behind UserComplaintFeature for one component instance. The Builder
 * collects a UserComplainModule and an AppComponent, and build() passes both to the private
 * constructor, which runs initialize() to wire the providers. App-level inputs are read from
 * AppComponent through small pass-through Provider wrappers. The API service, data source,
 * repository and feature come from module factories wrapped in DoubleCheck, so each is built once
 * on first request and reused afterwards. complaintFeature() pulls the feature, and its first call
 * triggers the whole chain.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.complaint.UserComplaintFeature;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComplainComponent implements UserComplainComponent {
  private AppComponent appComponent;

  private MyProfileFeatureApiProvider myProfileFeatureApiProvider;

  private CoreNetworkApiProvider coreNetworkApiProvider;

  /**
   * Cached provider of the API service, built from the CoreNetworkApi; the data source provider
   * below reads through it.
   */
  private Provider provideUserComplaintApiServiceProvider;

  private Provider provideUserComplainDataSourceProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private ContextHolderProvider contextHolderProvider;

  private Provider provideSendUserComplaintFeatureRepositoryProvider;

  /**
   * Cached provider of the feature itself; its first get() builds the repository, data source and
   * API service in turn, and later calls return the same object.
   */
  private Provider<UserComplaintFeature> provideUserComplaintFeatureProvider;

  /**
   * Reached only through Builder.build(), which has already ensured that module and appComponent
   * are non-null, so initialize() passes them on without further checks.
   */
  private DaggerUserComplainComponent(Builder builder) {
    this.appComponent = builder.appComponent;

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each create() receives provider fields assigned above it, so
   * moving a line upward would hand a still-null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.myProfileFeatureApiProvider = new MyProfileFeatureApiProvider(builder.appComponent);
    this.coreNetworkApiProvider = new CoreNetworkApiProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the service and every later get() return that cached
    // instance, giving one service per component object.
    this.provideUserComplaintApiServiceProvider = DoubleCheck.provider(UserComplainModule_ProvideUserComplaintApiServiceFactory.create(builder.module, coreNetworkApiProvider));
    this.provideUserComplainDataSourceProvider = DoubleCheck.provider(UserComplainModule_ProvideUserComplainDataSourceFactory.create(builder.module, provideUserComplaintApiServiceProvider));
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.appComponent);
    this.contextHolderProvider = new ContextHolderProvider(builder.appComponent);
    // The repository takes four inputs: the profile API, the news data source and the context
    // holder come from AppComponent, and the complaint data source comes from the cached provider
    // above.
    this.provideSendUserComplaintFeatureRepositoryProvider = DoubleCheck.provider(UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory.create(builder.module, myProfileFeatureApiProvider, provideUserComplainDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider));
    this.provideUserComplaintFeatureProvider = DoubleCheck.provider(UserComplainModule_ProvideUserComplaintFeatureFactory.create(builder.module, provideSendUserComplaintFeatureRepositoryProvider));
  }

  @Override
  public UserComplaintFeature complaintFeature() {
    // Nothing is built before this first call; it throws NullPointerException if any AppComponent
    // getter used by the wrappers below returns null.
    return provideUserComplaintFeatureProvider.get();
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing module or appComponent
   * with IllegalStateException, so a component is never created half-configured.
   */
  public static final class Builder {
    private UserComplainModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(UserComplainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unlike the dialogs builder, no default module is created here, so module(...) must be called
     * before build().
     */
    public UserComplainComponent build() {
      Preconditions.checkBuilderRequirement(module, UserComplainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComplainComponent(this);
    }
  }

  /**
   * Wraps AppComponent.getMyProfileFeatureApi() without caching, so each get() asks AppComponent
   * again and turns a null answer into a NullPointerException.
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
   * Same pass-through pattern for getCoreNetworkApi(); only the cached API service provider reads
   * it, so it is called once per component.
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
   * Same pass-through pattern for getGlobalNewsDataSource(), read when the repository is first
   * built.
   */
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
   * Same pass-through pattern for getContextHolder(), the last of the four repository inputs.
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
}
