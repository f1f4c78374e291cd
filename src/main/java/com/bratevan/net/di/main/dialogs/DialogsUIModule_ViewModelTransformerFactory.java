/*
 * Dagger factory that asks a DialogsUIModule for a ViewModelTransformer on each get. It keeps no
 * result itself, so any reuse of one transformer comes from a caching wrapper such as the
 * DoubleCheck in DaggerDialogsUIComponent.
 */
package com.bratevan.net.di.main.dialogs;

import com.bratevan.net.presentation.main.dialogs.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final DialogsUIModule module;

  public DialogsUIModule_ViewModelTransformerFactory(DialogsUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }

  public static DialogsUIModule_ViewModelTransformerFactory create(DialogsUIModule module) {
    return new DialogsUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(DialogsUIModule instance) {
    return provideNonNullViewModelTransformer(instance);
  }

  /**
   * A null transformer from createViewModelTransformer throws NullPointerException with the given
   * message.
   */
  public static ViewModelTransformer provideNonNullViewModelTransformer(DialogsUIModule instance) {
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
