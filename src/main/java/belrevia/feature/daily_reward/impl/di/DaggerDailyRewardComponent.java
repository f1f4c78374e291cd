/*
 * Dagger component for the daily reward feature that builds nothing itself. Each of its five
 * accessors forwards to the matching getter on DailyRewardDependencies and turns a null result
 * into a NullPointerException. The Builder requires the dependencies before build, so every
 * accessor can rely on a non-null dependencies object. Because nothing is cached, each accessor
 * call reads from the dependencies again.
 */
package belrevia.feature.daily_reward.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Preconditions;

public final class DaggerDailyRewardComponent implements DailyRewardComponent {
  private DailyRewardDependencies dailyRewardDependencies;

  private DaggerDailyRewardComponent(Builder builder) {
    // This is the component's only state; no providers are created, so construction does no
    // wiring.
    this.dailyRewardDependencies = builder.dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(dailyRewardDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource myProfileDataSource() {
    return Preconditions.checkNotNull(dailyRewardDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource globalNewsDataSource() {
    return Preconditions.checkNotNull(dailyRewardDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FreeCoinsRepository freeCoinsRepository() {
    return Preconditions.checkNotNull(dailyRewardDependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DailyRewardRouter dailyRewardRouter() {
    return Preconditions.checkNotNull(dailyRewardDependencies.getDailyRewardRouter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private DailyRewardDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(DailyRewardDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setModule(DailyRewardModule module) {
      // The module is null-checked but not stored, so it has no effect on what the component
      // returns.
      Preconditions.checkNotNull(module);
      return this;
    }

    public DailyRewardComponent build() {
      // Fails with an exception if setDependencies was skipped.
      Preconditions.checkBuilderRequirement(dependencies, DailyRewardDependencies.class);
      return new DaggerDailyRewardComponent(this);
    }
  }
}
