/*
 * Supplies a ViewModelTransformer by calling the HelpUIModule's createViewModelTransformer on
 * every get. A null result becomes a NullPointerException carrying the message shown. The factory
 * keeps no cache of its own. The component wraps it in DoubleCheck, so one transformer is created
 * per component.
 */
package com.bratevan.net.di.main.help;

import com.bratevan.net.presentation.main.help.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final HelpUIModule module;

  public HelpUIModule_ViewModelTransformerFactory(HelpUIModule module) {
    this.module = module;
  }

  public static HelpUIModule_ViewModelTransformerFactory create(HelpUIModule module) {
    return new HelpUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(HelpUIModule instance) {
    return proxyProvideViewModelTransformer(instance);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(HelpUIModule instance) {
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }
}
