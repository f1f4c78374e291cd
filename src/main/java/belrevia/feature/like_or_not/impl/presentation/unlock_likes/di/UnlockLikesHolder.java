/*
 * Declares an empty abstract type with no members or behavior.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di;

public abstract class UnlockLikesHolder {
}
