/*
 * Supplies a RouteListener by calling the module's createRouteListener on each get, going through
 * provideInstance and proxyProvideRouteListener, and throws NullPointerException if the module
 * returns null. It keeps only the module reference and leaves caching to the caller.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number_confirm_popup.api.presentation.RouteListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberConfirmUIModule_RouteListenerFactory implements Factory<RouteListener> {
  private final PhoneNumberConfirmUIModule module;

  public PhoneNumberConfirmUIModule_RouteListenerFactory(PhoneNumberConfirmUIModule module) {
    this.module = module;
  }

  @Override
  public RouteListener get() {
    return provideInstance(module);
  }

  /**
   * Static creation path used by the component, which wraps the result in DoubleCheck.
   */
  public static PhoneNumberConfirmUIModule_RouteListenerFactory create(PhoneNumberConfirmUIModule module) {
    return new PhoneNumberConfirmUIModule_RouteListenerFactory(module);
  }

  public static RouteListener provideInstance(PhoneNumberConfirmUIModule module) {
    return proxyProvideRouteListener(module);
  }

  public static RouteListener proxyProvideRouteListener(PhoneNumberConfirmUIModule instance) {
    return Preconditions.checkNotNull(instance.createRouteListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
