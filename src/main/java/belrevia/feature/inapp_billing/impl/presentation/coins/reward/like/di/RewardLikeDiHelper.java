/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di;

public abstract class RewardLikeDiHelper {
}
