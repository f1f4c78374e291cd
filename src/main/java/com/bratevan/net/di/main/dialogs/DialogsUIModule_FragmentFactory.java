/*
 * Dagger factory that returns the DialogsFragment supplied by a DialogsUIModule, calling the
 * module's provideFragment on every get without caching.
 */
package com.bratevan.net.di.main.dialogs;

import com.bratevan.net.presentation.main.dialogs.DialogsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsUIModule_FragmentFactory implements Factory<DialogsFragment> {
  private final DialogsUIModule module;

  public DialogsUIModule_FragmentFactory(DialogsUIModule module) {
    this.module = module;
  }

  @Override
  public DialogsFragment get() {
    return provideFragment(module);
  }

  public static DialogsUIModule_FragmentFactory create(DialogsUIModule module) {
    return new DialogsUIModule_FragmentFactory(module);
  }

  public static DialogsFragment provideFragment(DialogsUIModule instance) {
    return provideNonNullFragment(instance);
  }

  /**
   * Rejects a null fragment from the module with NullPointerException instead of passing it on.
   */
  public static DialogsFragment provideNonNullFragment(DialogsUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
