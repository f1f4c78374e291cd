/*
 * Dagger factory for the FragmentManager exposed by an ActivityModule. Each get asks the module
 * again, so no manager is cached here, and a null answer from the module fails with a
 * NullPointerException.
 */
package belrevia.core.utils.di.general;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private ActivityModule activityModule;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public FragmentManager get() {
    return ActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(activityModule);
  }

  public static FragmentManager provideFragmentManager(ActivityModule instance) {
    return provideNonNullFragmentManager(instance);
  }

  public static FragmentManager provideNonNullFragmentManager(ActivityModule instance) {
    // Whatever getFragmentManager returns is passed through unchanged; only null is rejected.
    FragmentManager result = instance.getFragmentManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
