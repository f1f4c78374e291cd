/*
 * Exposes AuthUIModule.createNewsListener as a Dagger Factory for NewsListener. get passes through
 * provideInstance to provideNewsListener, which calls the module on every request and throws
 * NullPointerException if it returns null. Nothing is stored, so each get asks the module again.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.feature.auth.impl.presentation.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final AuthUIModule module;

  public AuthUIModule_NewsListenerFactory(AuthUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideInstance(module);
  }

  public static AuthUIModule_NewsListenerFactory create(AuthUIModule module) {
    return new AuthUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideInstance(AuthUIModule module) {
    return provideNewsListener(module);
  }

  public static NewsListener provideNewsListener(AuthUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
