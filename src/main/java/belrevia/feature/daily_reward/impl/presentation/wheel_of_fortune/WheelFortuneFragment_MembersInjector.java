package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune;

import dagger.MembersInjector;

public final class WheelFortuneFragment_MembersInjector implements MembersInjector<WheelFortuneFragment> {
  /**
   * Writes the binder straight into the field; a null binder is stored unchecked.
   */
  public static void injectBinder(WheelFortuneFragment instance, WheelFortuneBinder binder) {
    instance.binder = binder;
  }
}
