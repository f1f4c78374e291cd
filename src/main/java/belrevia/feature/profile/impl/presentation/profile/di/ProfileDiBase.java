/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package belrevia.feature.profile.impl.presentation.profile.di;

public abstract class ProfileDiBase {
}
