/*
 * Static setters that Dagger uses to fill the three fields of the use-email popup. Each one writes
 * the field directly, so the fields must be reachable from this package. The private constructor
 * prevents any instance.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup;

import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting;
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

public final class UseEmailPopupDialogFragment_MembersInjector {
  private UseEmailPopupDialogFragment_MembersInjector() {
  }

  /**
   * Sets the profile data source.
   */
  public static void injectMyProfileDataSource(UseEmailPopupDialogFragment instance, MyProfileDataSource myProfileDataSource) {
    instance.myProfileDataSource = myProfileDataSource;
  }

  /**
   * Sets the confirm-email repository.
   */
  public static void injectConfirmEmailRepository(UseEmailPopupDialogFragment instance, ConfirmEmailRepository confirmEmailRepository) {
    instance.confirmEmailRepository = confirmEmailRepository;
  }

  /**
   * Sets the routing the popup uses to leave or move on.
   */
  public static void injectConfirmEmailGlobalRouting(UseEmailPopupDialogFragment instance, ConfirmEmailGlobalRouting confirmEmailGlobalRouting) {
    instance.confirmEmailGlobalRouting = confirmEmailGlobalRouting;
  }
}
