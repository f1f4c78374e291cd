/*
 * Dagger Factory that builds the wheel repository on demand from WheelFortuneModule and two
 * providers. get takes one service from each provider and routes both through the static
 * provideWheelFortuneRepository. That method calls the module and throws a NullPointerException
 * instead of returning null. create is the static way to build a factory from the module and the
 * two providers.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached repository, so each get call builds a new one.
 */
public final class WheelFortuneModule_ProvideWheelFortuneRepositoryFactory implements Factory<WheelFortuneRepository> {
  private final WheelFortuneModule module;

  private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

  private final Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider;

  public WheelFortuneModule_ProvideWheelFortuneRepositoryFactory(WheelFortuneModule module,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider) {
    this.module = module;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.memberGetCoinsApiServiceProvider = memberGetCoinsApiServiceProvider;
  }

  @Override
  public WheelFortuneRepository get() {
    // The providers are asked in parameter order, spend before get. Both are asked again on every
    // call.
    return provideWheelFortuneRepository(module, memberSpendCoinsApiServiceProvider.get(), memberGetCoinsApiServiceProvider.get());
  }

  public static WheelFortuneModule_ProvideWheelFortuneRepositoryFactory create(
      WheelFortuneModule module,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneRepositoryFactory(module, memberSpendCoinsApiServiceProvider, memberGetCoinsApiServiceProvider);
  }

  /**
   * Static, so a caller with only the module and two services can build a repository without a
   * Factory instance.
   */
  public static WheelFortuneRepository provideWheelFortuneRepository(WheelFortuneModule instance,
      MemberSpendCoinsApiService memberSpendCoinsApiService,
      MemberGetCoinsApiService memberGetCoinsApiService) {
    // If the module returns null, this throws with the given message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideWheelFortuneRepository(memberSpendCoinsApiService, memberGetCoinsApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
