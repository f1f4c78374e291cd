/*
 * Sets the binder field of a WheelFortuneFragment from a Provider of WheelFortuneBinder.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WheelFortuneFragment_MembersInjector implements MembersInjector<WheelFortuneFragment> {
  private final Provider<WheelFortuneBinder> binderProvider;

  public WheelFortuneFragment_MembersInjector(Provider<WheelFortuneBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<WheelFortuneFragment> create(Provider<WheelFortuneBinder> binderProvider) {
    return new WheelFortuneFragment_MembersInjector(binderProvider);
  }

  @Override
  public void injectMembers(WheelFortuneFragment instance) {
    // Asks the provider once per injection, so whether fragments share a binder depends on that
    // provider.
    injectBinder(instance, binderProvider.get());
  }

  public static void injectBinder(WheelFortuneFragment instance, WheelFortuneBinder binder) {
    // Direct field write, so binder must stay accessible from this package or this line will not
    // compile.
    instance.binder = binder;
  }
}
