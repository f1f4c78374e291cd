/*
 * Exposes AuthUIModule.createAuthFragment as a Dagger Factory for AuthFragment. get passes through
 * provideInstance to provideActivity, which calls the module each time and throws
 * NullPointerException if the module returns null. Nothing is cached, so every get asks the module
 * again.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.feature.auth.impl.presentation.AuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthUIModule_ActivityFactory implements Factory<AuthFragment> {
  private final AuthUIModule module;

  public AuthUIModule_ActivityFactory(AuthUIModule module) {
    this.module = module;
  }

  @Override
  public AuthFragment get() {
    return provideInstance(module);
  }

  public static AuthUIModule_ActivityFactory create(AuthUIModule module) {
    return new AuthUIModule_ActivityFactory(module);
  }

  public static AuthFragment provideInstance(AuthUIModule module) {
    return provideActivity(module);
  }

  public static AuthFragment provideActivity(AuthUIModule instance) {
    return Preconditions.checkNotNull(instance.createAuthFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
