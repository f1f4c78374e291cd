/*
 * Sets the binder field of an InviteFriendsFragment from a Provider of InviteFriendsBinder.
 */
package belrevia.feature.daily_reward.impl.presentation.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
  private final Provider<InviteFriendsBinder> binderProvider;

  public InviteFriendsFragment_MembersInjector(Provider<InviteFriendsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<InviteFriendsFragment> create(Provider<InviteFriendsBinder> binderProvider) {
    return new InviteFriendsFragment_MembersInjector(binderProvider);
  }

  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    // Asks the provider once per injection, so whether fragments share a binder depends on that
    // provider.
    injectBinder(instance, binderProvider.get());
  }

  public static void injectBinder(InviteFriendsFragment instance, InviteFriendsBinder binder) {
    // Direct field write, so binder must stay accessible from this package or this line will not
    // compile.
    instance.binder = binder;
  }
}
