/*
 * Declares an empty abstract class with no members or behavior.
 */
package belrevia.feature.app_settings.impl.di;

public abstract class AppSettingsComponentBase {
}
