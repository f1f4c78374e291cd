/*
 * Factory for NewsListener. get goes through proxyProvideNewsListener to provideNewsListener,
 * which asks the module and throws on a null result. No instance is kept, so each get asks the
 * module anew.
 */
package belrevia.feature.quarantine.impl.di;

import belrevia.feature.quarantine.impl.presentation.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarantineUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private QuarantineUIModule module;

  public QuarantineUIModule_NewsListenerFactory(QuarantineUIModule module) {
    this.module = module;
  }

  public static NewsListener proxyProvideNewsListener(QuarantineUIModule instance) {
    return provideNewsListener(instance);
  }

  public static NewsListener provideNewsListener(QuarantineUIModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    return proxyProvideNewsListener(module);
  }
}
