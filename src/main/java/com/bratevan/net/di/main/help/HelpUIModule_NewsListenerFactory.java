/*
 * Supplies a NewsListener by calling the HelpUIModule's createNewsListener on every get, with no
 * caching. A null result becomes a NullPointerException. The component wraps this factory in
 * DoubleCheck, so there the module is called once.
 */
package com.bratevan.net.di.main.help;

import com.bratevan.net.presentation.main.help.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final HelpUIModule module;

  public HelpUIModule_NewsListenerFactory(HelpUIModule module) {
    this.module = module;
  }

  public static HelpUIModule_NewsListenerFactory create(HelpUIModule module) {
    return new HelpUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(HelpUIModule instance) {
    return proxyProvideNewsListener(instance);
  }

  public static NewsListener proxyProvideNewsListener(HelpUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }
}
