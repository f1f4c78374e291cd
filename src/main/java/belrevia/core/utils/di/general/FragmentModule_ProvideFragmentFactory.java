/*
 * Dagger factory for the Fragment held by a FragmentModule. It can be built through create or
 * either constructor, and get returns the module's fragment, throwing a NullPointerException if
 * that fragment is null.
 */
package belrevia.core.utils.di.general;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private FragmentModule fragmentModule;

  /**
   * This constructor leaves fragmentModule null, so get on such an instance fails when it calls
   * getFragment; use create or the one-argument constructor.
   */
  public FragmentModule_ProvideFragmentFactory() {
  }

  public FragmentModule_ProvideFragmentFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule fragmentModule) {
    return new FragmentModule_ProvideFragmentFactory(fragmentModule);
  }

  @Override
  public Fragment get() {
    return FragmentModule_ProvideFragmentFactory.provideFragment(fragmentModule);
  }

  public static Fragment provideFragment(FragmentModule instance) {
    return provideNonNullFragment(instance);
  }

  public static Fragment provideNonNullFragment(FragmentModule instance) {
    Fragment result = instance.getFragment();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
