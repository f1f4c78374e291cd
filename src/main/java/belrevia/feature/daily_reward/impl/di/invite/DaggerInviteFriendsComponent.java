/*
 * Hands out four objects that a supplied InviteFriendsDependencies instance provides, through a
 * Builder that must receive that instance before build(). Every getter forwards to the matching
 * dependencies getter at call time and stores nothing itself. If that getter returns null, the
 * component getter throws a NullPointerException carrying the shown message.
 */
package belrevia.feature.daily_reward.impl.di.invite;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Preconditions;

public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
  /**
   * Set once in the constructor from the builder; build() has already rejected null, so the
   * getters can dereference it without a check.
   */
  private InviteFriendsDependencies dependencies;

  private DaggerInviteFriendsComponent(Builder builder) {
    this.dependencies = builder.dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InviteFriendsRouter getInviteFriendsRouter() {
    return Preconditions.checkNotNull(dependencies.getInviteFriendsRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {
    return Preconditions.checkNotNull(dependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private InviteFriendsDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null but keeps no reference, so passing a module changes nothing the component
     * returns.
     */
    public Builder module(InviteFriendsModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(InviteFriendsDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public InviteFriendsComponent build() {
      // Throws IllegalStateException when dependencies() was never called, before any component
      // object exists.
      Preconditions.checkBuilderRequirement(dependencies, InviteFriendsDependencies.class);
      return new DaggerInviteFriendsComponent(this);
    }
  }
}
