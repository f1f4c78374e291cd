/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.inapp_review.impl.presentation.di;

public abstract class InAppReviewDiHelper {
}
