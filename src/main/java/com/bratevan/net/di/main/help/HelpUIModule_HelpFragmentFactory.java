/*
 * Supplies a HelpFragment by calling the HelpUIModule's provideFragment on every get, with no
 * caching. A null result becomes a NullPointerException carrying the message shown. The static
 * methods give the same result straight from a module, without an instance.
 */
package com.bratevan.net.di.main.help;

import com.bratevan.net.presentation.main.help.HelpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpUIModule_HelpFragmentFactory implements Factory<HelpFragment> {
  private final HelpUIModule module;

  public HelpUIModule_HelpFragmentFactory(HelpUIModule module) {
    this.module = module;
  }

  public static HelpUIModule_HelpFragmentFactory create(HelpUIModule module) {
    return new HelpUIModule_HelpFragmentFactory(module);
  }

  public static HelpFragment provideHelpFragment(HelpUIModule instance) {
    return proxyProvideHelpFragment(instance);
  }

  public static HelpFragment proxyProvideHelpFragment(HelpUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HelpFragment get() {
    return provideHelpFragment(module);
  }
}
