/*
 * Empty abstract class in the locale DI package that holds no code.
 */
package belrevia.feature.change_app_locale.impl.di;

public abstract class AppLocaleDiPlaceholder {
}
