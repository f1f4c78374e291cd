package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.profile.api.domain.models.PropertyId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading first and then exactly one result. The property id picks the endpoint, and each
 * branch applies its own local update on success.
 */
internal suspend fun FlowCollector<ApiResult<Unit>>.saveMyProfileProperties(
    id: PropertyId,
    dataSource: MyProfileDataSourceImpl,
    value: List<String>,
    result: Boolean,
    params: HashMap<String, Any?>
) {
    emit(ApiResult.Loading)

    emit(
        when (id) {
            // value.first() throws NoSuchElementException on an empty list, so callers must pass
            // at least one value for this id.
            PropertyId.NameInternational -> dataSource.internationalApi
                .saveParams(
                    id = value.first()
                )
                .toApiResult {
                    updateNameProperty(dataSource, value, it)
                }

            PropertyId.AgreeLanguagesInternational -> dataSource.internationalApi
                .saveLanguagesAgree(
                    languageAgree = result.takeIf { it }?.let { 1 },
                    selectedLangs = params
                )
                .toApiResult {
                    reloadProfile(dataSource, it)
                }

            else -> dataSource.profileApi
                .saveExtParams(
                    linkId = dataSource.myProfile.id,
                    params = params
                )
                .toApiResult {
                    dataSource.updateUserFromNetwork(it)
                }
        }
    )
}
