package belrevia.feature.daily_reward.impl.presentation.invite;

import dagger.MembersInjector;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
  /**
   * Assigns the binder to the field as given, with no null check.
   */
  public static void injectBinder(InviteFriendsFragment instance, InviteFriendsBinder binder) {
    instance.binder = binder;
  }
}
