package belrevia.core.app_preferences.api.domain

/**
 * Device-wide settings kept apart from the user's and the persistent preferences; it has no
 * values read through it yet.
 */
interface SystemAppPreferencesDataSource
