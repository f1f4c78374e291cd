/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package belrevia.feature.daily_reward.impl.presentation.invite;

public abstract class InviteFriendsBase {
}
