/*
 * Supplies a ConfirmEmailFragment by calling createFragment on the held ConfirmEmailUIModule every
 * time get() runs, with no caching. The chain get, provideFragment, proxyProvideFragment ends in a
 * null check that throws NullPointerException if the module returns null.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmEmailUIModule_FragmentFactory implements Factory<ConfirmEmailFragment> {
  private final ConfirmEmailUIModule module;

  public ConfirmEmailUIModule_FragmentFactory(ConfirmEmailUIModule module) {
    this.module = module;
  }

  @Override
  public ConfirmEmailFragment get() {
    return provideFragment(module);
  }

  public static ConfirmEmailUIModule_FragmentFactory create(ConfirmEmailUIModule module) {
    return new ConfirmEmailUIModule_FragmentFactory(module);
  }

  public static ConfirmEmailFragment provideFragment(ConfirmEmailUIModule instance) {
    return proxyProvideFragment(instance);
  }

  /**
   * This is the only place the module is called, so a null fragment fails here rather than later
   * during injection.
   */
  public static ConfirmEmailFragment proxyProvideFragment(ConfirmEmailUIModule instance) {
    return Preconditions.checkNotNull(instance.createFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
