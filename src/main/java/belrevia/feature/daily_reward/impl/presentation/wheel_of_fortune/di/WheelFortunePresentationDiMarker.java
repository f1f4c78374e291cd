/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di;

public abstract class WheelFortunePresentationDiMarker {
}
