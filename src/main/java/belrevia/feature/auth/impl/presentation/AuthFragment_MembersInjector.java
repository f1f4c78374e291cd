/*
 * Dagger members injector for AuthFragment. Its two static methods set the fragment's
 * bindingsFactory and globalRouting fields directly, one field each, from the values given.
 */
package belrevia.feature.auth.impl.presentation;

import belrevia.core.routing.api.domain.GlobalRouting;

public final class AuthFragment_MembersInjector {
  private AuthFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(AuthFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }

  public static void injectGlobalRouting(AuthFragment instance, GlobalRouting globalRouting) {
    instance.globalRouting = globalRouting;
  }
}
