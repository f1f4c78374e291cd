/*
 * Dagger factory that hands out the Activity held by an ActivityModule. create stores the module,
 * get passes it to the static provider, and the provider rejects a null result with a
 * NullPointerException.
 */
package belrevia.core.utils.di.general;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private ActivityModule activityModule;

  /**
   * This is the only path shown that sets the module; an instance made with the implicit
   * no-argument constructor would fail in get on a null module.
   */
  public static ActivityModule_ProvideActivityFactory create(ActivityModule activityModule) {
    ActivityModule_ProvideActivityFactory factory = new ActivityModule_ProvideActivityFactory();
    factory.activityModule = activityModule;
    return factory;
  }

  @Override
  public Activity get() {
    return ActivityModule_ProvideActivityFactory.provideActivity(activityModule);
  }

  public static Activity provideActivity(ActivityModule instance) {
    return provideNonNullActivity(instance);
  }

  public static Activity provideNonNullActivity(ActivityModule instance) {
    Activity result = instance.getActivity();
    // Dagger treats the provider as non-nullable, so a module that has no activity fails here
    // rather than injecting null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
