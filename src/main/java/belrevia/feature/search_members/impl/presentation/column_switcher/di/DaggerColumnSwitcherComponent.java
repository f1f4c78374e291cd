/*
 * Dagger component that exposes a single ColumnSwitcherStore built from an externally supplied
 * dependencies object. The Builder collects that object, creates a default module, and passes
 * itself to the constructor. There, initialize wraps each dependency getter in a small provider
 * and feeds them into the store factory. The factory is wrapped with DoubleCheck, so the store is
 * created lazily on the first getColumnSwitcherStore call and the same instance is returned
 * afterwards. setDependencies must be called before build.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerColumnSwitcherComponent extends ColumnSwitcherComponent {
  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private MemberProfileApiServiceProvider memberProfileApiServiceProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private DispatchersProviderProvider dispatchersProviderProvider;

  /**
   * Memoizing provider for the store; after the first get it keeps returning the cached store for
   * this component's lifetime.
   */
  private Provider<ColumnSwitcherStore> storeProvider;

  private DaggerColumnSwitcherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Only builds provider objects and calls no dependency getter or module method, so a null
   * dependency cannot make construction itself fail.
   */
  private void initialize(Builder builder) {
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(Builder.getDependencies(builder));
    this.memberProfileApiServiceProvider = new MemberProfileApiServiceProvider(Builder.getDependencies(builder));
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(Builder.getDependencies(builder));
    this.dispatchersProviderProvider = new DispatchersProviderProvider(Builder.getDependencies(builder));
    this.storeProvider = DoubleCheck.provider(ColumnSwitcherModule_ProvideColumnSwitcherStoreFactory.create(Builder.getModule(builder), myProfileDataSourceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider));
  }

  @Override
  public ColumnSwitcherStore getColumnSwitcherStore() {
    return storeProvider.get();
  }

  public static final class Builder {
    private ColumnSwitcherModule module;

    private ColumnSwitcherDependencies dependencies;

    private Builder() {
    }

    /**
     * Read by initialize to copy the builder's collected state into the component's providers.
     */
    static ColumnSwitcherDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    static ColumnSwitcherModule getModule(Builder builder) {
      return builder.module;
    }

    /**
     * Rejects null at once, so a missing dependency fails here rather than later at build.
     */
    public Builder setDependencies(ColumnSwitcherDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The module field is assigned nowhere else in the builder, so build always creates a fresh
     * default ColumnSwitcherModule.
     */
    public ColumnSwitcherComponent build() {
      if (module == null) {
        this.module = new ColumnSwitcherModule();
      }
      // Throws IllegalStateException naming ColumnSwitcherDependencies when setDependencies was
      // never called.
      Preconditions.checkBuilderRequirement(dependencies, ColumnSwitcherDependencies.class);
      return new DaggerColumnSwitcherComponent(this);
    }
  }

  /**
   * Each get calls the dependencies getter anew without caching, and a null return becomes a
   * NullPointerException; the three providers below follow the same pattern.
   */
  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final ColumnSwitcherDependencies dependencies;

    MyProfileDataSourceProvider(ColumnSwitcherDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberProfileApiServiceProvider implements Provider<MemberProfileApiServiceV2> {
    private final ColumnSwitcherDependencies dependencies;

    MemberProfileApiServiceProvider(ColumnSwitcherDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final ColumnSwitcherDependencies dependencies;

    GlobalNewsDataSourceProvider(ColumnSwitcherDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final ColumnSwitcherDependencies dependencies;

    DispatchersProviderProvider(ColumnSwitcherDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
