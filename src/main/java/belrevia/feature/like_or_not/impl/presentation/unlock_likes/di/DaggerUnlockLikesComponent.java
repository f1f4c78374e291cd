/*
 * Builds the object graph that yields one UnlockLikesStore per component instance. Builder.build
 * fills in a default UnlockLikesModule and insists on an UnlockLikesDependencies object.
 * initialize then wraps six getters of those dependencies in small providers and hands them to the
 * store factory, whose result DoubleCheck caches. Nothing is fetched from the dependencies during
 * construction. The first getUnlockLikesStore call pulls each dependency, builds the store through
 * the module, and every later call returns that same instance.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter;
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnlockLikesComponent extends UnlockLikesComponent {
  private DispatchersProviderSupplier dispatchersProvider;

  private UnlockLikesDaoSupplier unlockLikesDao;

  private MemberSpendCoinsApiServiceSupplier memberSpendCoinsApiService;

  private MyProfileDataSourceSupplier myProfileDataSource;

  private UnlockLikesRouterSupplier unlockLikesRouter;

  private GlobalNewsDataSourceSupplier globalNewsDataSource;

  /**
   * DoubleCheck makes the store lazily and at most once per component, even across threads, so all
   * callers of getUnlockLikesStore share one store.
   */
  private Provider<UnlockLikesStore> unlockLikesStoreProvider;

  private DaggerUnlockLikesComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The six suppliers must be assigned before the factory is created, because create captures the
   * field values at that moment. Put in another order, the factory would hold null providers and
   * throw NullPointerException on the first store request.
   */
  private void initialize(final Builder builder) {
    this.dispatchersProvider = new DispatchersProviderSupplier(builder.dependencies);
    this.unlockLikesDao = new UnlockLikesDaoSupplier(builder.dependencies);
    this.memberSpendCoinsApiService = new MemberSpendCoinsApiServiceSupplier(builder.dependencies);
    this.myProfileDataSource = new MyProfileDataSourceSupplier(builder.dependencies);
    this.unlockLikesRouter = new UnlockLikesRouterSupplier(builder.dependencies);
    this.globalNewsDataSource = new GlobalNewsDataSourceSupplier(builder.dependencies);
    // builder.module is not null here, since build replaces a missing module before it calls the
    // constructor.
    this.unlockLikesStoreProvider = DoubleCheck.provider(UnlockLikesModule_ProvideUnlockLikesStoreFactory.create(builder.module, dispatchersProvider, unlockLikesDao, memberSpendCoinsApiService, myProfileDataSource, unlockLikesRouter, globalNewsDataSource));
  }

  @Override
  public UnlockLikesStore getUnlockLikesStore() {
    // The first call runs the whole chain: DoubleCheck calls the factory's get, which calls get on
    // each supplier and then the module's provideUnlockLikesStore. Later calls skip all of that.
    return unlockLikesStoreProvider.get();
  }

  public static final class Builder {
    private UnlockLikesModule module;

    private UnlockLikesDependencies dependencies;

    private Builder() {
    }

    public UnlockLikesComponent build() {
      // No method in Builder sets module, so this branch runs on every build and each component
      // gets its own new module.
      if (module == null) {
      this.module = new UnlockLikesModule();
    }
      // Throws IllegalStateException when setDependencies was never called, so a component can't
      // be built without its dependencies.
      Preconditions.checkBuilderRequirement(dependencies, UnlockLikesDependencies.class);
      return new DaggerUnlockLikesComponent(this);
    }

    public Builder setDependencies(UnlockLikesDependencies dependencies) {
      // A null argument throws NullPointerException here instead of being stored and only failing
      // later.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Suppliers like this one keep no value: every get asks dependencies again and throws
   * NullPointerException with the message shown if the getter returns null. Here they are read
   * only through the cached store provider, so each getter runs once per component.
   */
  private static class DispatchersProviderSupplier implements Provider<DispatchersProvider> {
    private final UnlockLikesDependencies dependencies;

    DispatchersProviderSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UnlockLikesDaoSupplier implements Provider<UnlockLikesDao> {
    private final UnlockLikesDependencies dependencies;

    UnlockLikesDaoSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UnlockLikesDao get() {
      return Preconditions.checkNotNull(dependencies.getUnlockLikesDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberSpendCoinsApiServiceSupplier implements Provider<MemberSpendCoinsApiService> {
    private final UnlockLikesDependencies dependencies;

    MemberSpendCoinsApiServiceSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberSpendCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileDataSourceSupplier implements Provider<MyProfileDataSource> {
    private final UnlockLikesDependencies dependencies;

    MyProfileDataSourceSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UnlockLikesRouterSupplier implements Provider<UnlockLikesRouter> {
    private final UnlockLikesDependencies dependencies;

    UnlockLikesRouterSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UnlockLikesRouter get() {
      // Reads getRouter rather than a getter named after the type; the value reaches the store as
      // its UnlockLikesRouter.
      return Preconditions.checkNotNull(dependencies.getRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceSupplier implements Provider<GlobalNewsDataSource> {
    private final UnlockLikesDependencies dependencies;

    GlobalNewsDataSourceSupplier(UnlockLikesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
