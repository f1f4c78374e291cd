/*
 * Turns global news into data source actions: a profile data request triggers a refresh that
 * passes on its full-update flag, and a profile-updated event reloads the profile.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileEventTmp
import kotlinx.coroutines.flow.FlowCollector

internal class GlobalNewsCollector(private val dataSource: MyProfileDataSourceImpl) : FlowCollector<GlobalNewsDataSource.GlobalNews> {

    override suspend fun emit(value: GlobalNewsDataSource.GlobalNews) {
        with(value) {
            when (this) {
                is NeedUpdateMyProfileDataNews -> dataSource.refresh(fullUpdate)
                is UpdatedMyProfileEventTmp -> dataSource.loadProfile()
                else -> {
                }
            }
        }
    }
}
