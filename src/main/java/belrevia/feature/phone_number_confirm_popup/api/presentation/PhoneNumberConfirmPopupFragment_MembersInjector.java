/*
 * Dagger members injector for the popup fragment. Its static methods assign the fragment's
 * bindingsFactory and router fields directly, so those fields must be visible to this class. The
 * private constructor means it is never instantiated.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation;

import com.github.terrakok.cicerone.Router;

public final class PhoneNumberConfirmPopupFragment_MembersInjector {
  private PhoneNumberConfirmPopupFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(PhoneNumberConfirmPopupFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }

  public static void injectRouter(PhoneNumberConfirmPopupFragment instance, Router router) {
    instance.router = router;
  }
}
