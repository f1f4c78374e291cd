package belrevia.feature.change_app_locale.api.domain

/**
 * Source of the locale the user chose for the app.
 */
interface AppLocaleDataSource
