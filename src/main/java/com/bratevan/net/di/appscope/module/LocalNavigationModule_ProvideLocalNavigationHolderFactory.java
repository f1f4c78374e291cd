/*
 * Supplies the LocalCiceroneHolder by asking the held LocalNavigationModule for it each time get()
 * runs, with no inputs besides the module.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.presentation.routing.LocalCiceroneHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  private LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolderFactory(LocalNavigationModule module) {
    this.module = module;
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolderFactory create(LocalNavigationModule module) {
    return new LocalNavigationModule_ProvideLocalNavigationHolderFactory(module);
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideFromModule(module);
  }

  public static LocalCiceroneHolder provideFromModule(LocalNavigationModule module) {
    // No providers are read here; the module alone produces the holder.
    return provideChecked(module);
  }

  public static LocalCiceroneHolder provideChecked(LocalNavigationModule module) {
    // Throws NullPointerException with the fixed message if provideLocalNavigationHolder returns
    // null; nothing is cached, so each call reaches the module.
    return Preconditions.checkNotNull(module.provideLocalNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
