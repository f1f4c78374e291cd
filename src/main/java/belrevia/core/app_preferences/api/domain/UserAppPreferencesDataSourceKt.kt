/*
 * Null and empty tokens both count as missing; hasToken is the negation.
 */
package belrevia.core.app_preferences.api.domain

fun UserAppPreferencesDataSource.isTokenEmpty() = token.isNullOrEmpty()
fun UserAppPreferencesDataSource.hasToken() = !isTokenEmpty()
