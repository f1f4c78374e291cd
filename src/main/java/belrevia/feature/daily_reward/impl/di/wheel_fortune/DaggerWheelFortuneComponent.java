/*
 * Builds a wheel-of-fortune component from a required WheelFortuneDependencies and an optional
 * WheelFortuneModule. Most getters forward to the dependencies object at call time, with a null
 * check. The repository works differently: initialize() wraps the two coin API services in small
 * Provider adapters and hands them, with the module, to the module's repository factory. It then
 * caches the result, so one component instance yields one repository. The builder must be complete
 * before the constructor runs, since initialize() reads builder.module and builder.dependencies.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWheelFortuneComponent implements WheelFortuneComponent {
  private WheelFortuneDependencies dependencies;

  /**
   * Adapter that fetches the spend-coins service from dependencies on each get(); it does not
   * cache.
   */
  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberSpendCoinsApiService memberSpendCoinsApiService;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberGetCoinsApiService memberGetCoinsApiService;

  /**
   * Memoized by DoubleCheck: the first get() runs the factory, and later calls return that same
   * object.
   */
  private Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider;

  private DaggerWheelFortuneComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    // initialize() reads builder.module, which build() has already filled with a default when
    // absent, so the factory never receives a null module from this path.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.memberSpendCoinsApiService = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberSpendCoinsApiService(builder.dependencies);
    this.memberGetCoinsApiService = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberGetCoinsApiService(builder.dependencies);
    // Both adapters must exist before this call because they are passed into the factory. Wrapping
    // the factory in DoubleCheck.provider means its creation logic runs at most once per
    // component.
    this.wheelFortuneRepositoryProvider = DoubleCheck.provider(WheelFortuneModule_ProvideWheelFortuneRepositoryFactory.create(builder.module, memberSpendCoinsApiService, memberGetCoinsApiService));
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {
    return Preconditions.checkNotNull(dependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WheelFortuneRouter getWheelFortuneRouter() {
    return Preconditions.checkNotNull(dependencies.getWheelFortuneRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WheelFortuneRepository getWheelFortuneRepository() {
    // Unlike the other getters, this does not touch dependencies directly; it returns the cached
    // repository, so repeated calls give the same instance.
    return wheelFortuneRepositoryProvider.get();
  }

  public static final class Builder {
    private WheelFortuneModule module;

    private WheelFortuneDependencies dependencies;

    private Builder() {
    }

    public Builder wheelFortuneModule(WheelFortuneModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder wheelFortuneDependencies(WheelFortuneDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public WheelFortuneComponent build() {
      // A missing module is replaced with a new WheelFortuneModule. This makes wheelFortuneModule()
      // optional, while wheelFortuneDependencies() stays required.
      if (module == null) {
        this.module = new WheelFortuneModule();
      }
      // Checked after the module default, so a missing dependencies object still throws
      // IllegalStateException even though the module was filled in.
      Preconditions.checkBuilderRequirement(dependencies, WheelFortuneDependencies.class);
      return new DaggerWheelFortuneComponent(this);
    }
  }

  /**
   * Provider that reads dependencies.getMemberSpendCoinsApiService() lazily, at each get(), rather
   * than once at component construction.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberSpendCoinsApiService implements Provider<MemberSpendCoinsApiService> {
    private final WheelFortuneDependencies dependencies;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberSpendCoinsApiService(
        WheelFortuneDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      // A null service raises NullPointerException here, at the moment get() is called, not when
      // the component is built.
      return Preconditions.checkNotNull(dependencies.getMemberSpendCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy, uncached adapter as the spend-coins one, for the get-coins service.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberGetCoinsApiService implements Provider<MemberGetCoinsApiService> {
    private final WheelFortuneDependencies dependencies;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneDependencies_provideMemberGetCoinsApiService(
        WheelFortuneDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberGetCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberGetCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
