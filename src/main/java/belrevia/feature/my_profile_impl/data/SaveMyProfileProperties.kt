/*
 * Saves one profile property, emitting Loading and then the mapped network result. Two ids go to
 * the international service, and every other id goes to the profile service as extended params.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<Unit>>.saveMyProfileProperties(
    id: PropertyId,
    dataSource: MyProfileDataSourceImpl,
    value: List<String>,
    result: Boolean,
    params: HashMap<String, Any?>
) {
    // Loading is emitted before the request so collectors see progress while the call suspends.
    emit(ApiResult.Loading)

    emit(
        when (id) {
            // Only the first entry of value is sent as the name, so an empty list throws
            // NoSuchElementException here.
            PropertyId.NameInternational -> dataSource.internationalService
                .saveParams(
                    nameInternational = value.first()
                )
                .toApiResult {
                    NameUpdateHandler(dataSource, value)(it)
                }

            // fromPopup becomes 1 when result is true and null when it is false.
            PropertyId.AgreeLanguagesInternational -> dataSource.internationalService
                .saveLanguagesAgree(
                    fromPopup = result.takeIf { it }?.let { 1 },
                    params = params.mapValues { it.value.toString() }
                )
                .toApiResult {
                    dataSource.refresh()
                }

            else -> dataSource.profileService
                .taskSaveExtParams(
                    memberId = dataSource.myProfile.id,
                    extParams = params.mapValues { it.value.toString() }
                )
                .toApiResult { network ->
                    network.user?.let { dataSource.setMyProfile(it, MyProfile.Source.Update) }
                    // The user is stored only when the response carries one, and Unit is returned
                    // either way.
                    Unit
                }
        }
    )
}
