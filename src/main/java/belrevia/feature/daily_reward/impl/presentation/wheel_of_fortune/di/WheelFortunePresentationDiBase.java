/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di;

public abstract class WheelFortunePresentationDiBase {
}
