/*
 * Declares an empty abstract class holding no fields or methods.
 */
package belrevia.feature.app_settings.impl.di;

public abstract class AppSettingsComponentScope {
}
