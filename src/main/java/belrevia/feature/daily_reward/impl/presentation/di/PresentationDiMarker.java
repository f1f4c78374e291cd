/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package belrevia.feature.daily_reward.impl.presentation.di;

public abstract class PresentationDiMarker {
}
