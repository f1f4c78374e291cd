/*
 * Dagger factory that asks a DialogsUIModule for a NewsListener on each get. It keeps no result
 * itself, so single-instance behaviour comes only from a caching wrapper such as DoubleCheck.
 */
package com.bratevan.net.di.main.dialogs;

import com.bratevan.net.presentation.main.dialogs.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final DialogsUIModule module;

  public DialogsUIModule_NewsListenerFactory(DialogsUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }

  public static DialogsUIModule_NewsListenerFactory create(DialogsUIModule module) {
    return new DialogsUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(DialogsUIModule instance) {
    return provideNonNullNewsListener(instance);
  }

  /**
   * A null listener from createNewsListener throws NullPointerException here.
   */
  public static NewsListener provideNonNullNewsListener(DialogsUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
