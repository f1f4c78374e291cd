/*
 * Declares an empty abstract class in the activity manager DI package, with no members.
 */
package belrevia.feature.activity_manager.impl.di;

public abstract class ActivityManagerDiPlaceholderB {
}
