/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di;

public abstract class LikeButtonDiMarker {
}
