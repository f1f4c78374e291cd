package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class ConfirmSocialNetworkDialogFragment_MembersInjector {
  private ConfirmSocialNetworkDialogFragment_MembersInjector() {
  }

  public static void injectInteractor(ConfirmSocialNetworkDialogFragment instance, ConfirmSocialNetworkInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulersProvider(ConfirmSocialNetworkDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
