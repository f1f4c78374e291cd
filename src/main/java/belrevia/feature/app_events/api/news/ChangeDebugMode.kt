/*
 * News carrying one flag, isDebugHost; instances compare by value.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class ChangeDebugMode(val isDebugHost: Boolean) : GlobalNewsDataSource.GlobalNews
