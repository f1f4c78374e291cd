/*
 * Dagger factory for the AppCompatActivity held by an ActivityModule. The module is fixed at
 * construction, and every get reads the module's current value through the static provider, which
 * turns a null result into a NullPointerException.
 */
package belrevia.core.utils.di.general;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private ActivityModule activityModule;

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public AppCompatActivity get() {
    return ActivityModule_ProvideAppCompatActivityFactory.provideAppCompatActivity(activityModule);
  }

  public static AppCompatActivity provideAppCompatActivity(ActivityModule instance) {
    // The static form lets callers provide the activity from a module without building a factory
    // instance.
    return provideNonNullAppCompatActivity(instance);
  }

  public static AppCompatActivity provideNonNullAppCompatActivity(ActivityModule instance) {
    AppCompatActivity result = instance.getAppCompatActivity();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
