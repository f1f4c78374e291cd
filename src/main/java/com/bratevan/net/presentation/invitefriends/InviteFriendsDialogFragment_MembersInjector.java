package com.bratevan.net.presentation.invitefriends;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class InviteFriendsDialogFragment_MembersInjector {
  private InviteFriendsDialogFragment_MembersInjector() {
  }

  public static void injectInteractor(InviteFriendsDialogFragment instance, InviteFriendsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulersProvider(InviteFriendsDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
