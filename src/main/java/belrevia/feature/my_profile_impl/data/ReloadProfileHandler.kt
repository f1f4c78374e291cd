/*
 * Builds a network callback that ignores its data and refreshes the profile.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.common.NetworkBase

internal fun ReloadProfileHandler(dataSource: MyProfileDataSourceImpl): (NetworkBase) -> Unit =
    { dataSource.refresh() }
