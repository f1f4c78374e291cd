/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite;

public abstract class InvitePresentationDiBase {
}
