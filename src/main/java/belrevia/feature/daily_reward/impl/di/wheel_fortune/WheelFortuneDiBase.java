/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

public abstract class WheelFortuneDiBase {
}
