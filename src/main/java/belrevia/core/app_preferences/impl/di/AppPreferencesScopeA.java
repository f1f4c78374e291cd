/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package belrevia.core.app_preferences.impl.di;

public abstract class AppPreferencesScopeA {
}
