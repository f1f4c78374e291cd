/*
 * Lists the four objects the column switcher component needs from its host. As a BaseDependencies,
 * ColumnSwitcherComponentHolder looks it up through the context's dependency registry.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface ColumnSwitcherDependencies : BaseDependencies {
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getDispatchersProvider(): DispatchersProvider
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getMemberProfileApiService(): MemberProfileApiServiceV2
}
