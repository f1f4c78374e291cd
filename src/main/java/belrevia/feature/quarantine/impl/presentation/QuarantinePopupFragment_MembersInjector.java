/*
 * Static setters writing the phone-number confirm feature and the router straight into the
 * quarantine popup fragment's fields; the private constructor keeps the class from being
 * instantiated.
 */
package belrevia.feature.quarantine.impl.presentation;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature;
import com.github.terrakok.cicerone.Router;

public final class QuarantinePopupFragment_MembersInjector {
  private QuarantinePopupFragment_MembersInjector() {
  }

  public static void injectPhoneNumberConfirmFeature(QuarantinePopupFragment instance, PhoneNumberConfirmFeature phoneNumberConfirmFeature) {
    instance.feature = phoneNumberConfirmFeature;
  }

  public static void injectRouter(QuarantinePopupFragment instance, Router router) {
    instance.router = router;
  }
}
