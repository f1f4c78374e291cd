/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune;

public abstract class WheelFortuneDiMarker {
}
