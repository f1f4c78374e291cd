/*
 * Exposes AuthUIModule.createRouteListener as a Dagger Factory for RouteListener. get passes
 * through provideInstance to provideRouteListener, which calls the module on every request and
 * throws NullPointerException if it returns null. No result is stored, so each get asks the module
 * again.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.feature.auth.impl.presentation.RouteListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthUIModule_RouteListenerFactory implements Factory<RouteListener> {
  private final AuthUIModule module;

  public AuthUIModule_RouteListenerFactory(AuthUIModule module) {
    this.module = module;
  }

  @Override
  public RouteListener get() {
    return provideInstance(module);
  }

  public static AuthUIModule_RouteListenerFactory create(AuthUIModule module) {
    return new AuthUIModule_RouteListenerFactory(module);
  }

  public static RouteListener provideInstance(AuthUIModule module) {
    return provideRouteListener(module);
  }

  public static RouteListener provideRouteListener(AuthUIModule instance) {
    return Preconditions.checkNotNull(instance.createRouteListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
