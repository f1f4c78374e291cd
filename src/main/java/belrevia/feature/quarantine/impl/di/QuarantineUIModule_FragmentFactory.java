/*
 * Factory for QuarantinePopupFragment. get goes through proxyProvideFragment to provideFragment,
 * which asks the module and throws if the module returns null. Nothing is cached, so each get asks
 * the module again.
 */
package belrevia.feature.quarantine.impl.di;

import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarantineUIModule_FragmentFactory implements Factory<QuarantinePopupFragment> {
  private QuarantineUIModule module;

  public QuarantineUIModule_FragmentFactory(QuarantineUIModule module) {
    this.module = module;
  }

  public static QuarantinePopupFragment proxyProvideFragment(QuarantineUIModule instance) {
    return provideFragment(instance);
  }

  public static QuarantinePopupFragment provideFragment(QuarantineUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuarantinePopupFragment get() {
    return proxyProvideFragment(module);
  }
}
