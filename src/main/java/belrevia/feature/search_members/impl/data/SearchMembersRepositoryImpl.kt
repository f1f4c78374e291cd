/*
 * Builds member search requests from the stored search criteria and the user's own profile gender,
 * calls the search API and turns its answer into a flow of SearchResult. Each public method reads
 * the current criteria once, emits Loading, sends one request and emits one converted result.
 * Paging is offset based: page 3 with portion 20 gives position (3 - 1) * 20 = 40. Both methods
 * classify answers the same way. A server "no_result" alert or an empty successful first page
 * becomes NoResult, and anything else becomes Success holding the members that convert cleanly.
 */
package belrevia.feature.search_members.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.toGenderCode
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersRepository
import belrevia.feature.search_members.api.domain.models.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class SearchMembersRepositoryImpl(
    private val searchApiService: SearchApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val imagesCacheRepository: ImagesCacheRepository
) : SearchMembersRepository {

    override fun searchMembers(
        portion: Int,
        page: Int
    ): Flow<ApiResult<SearchResult>> = flow {

        // Takes a single snapshot of the criteria before anything is emitted, so edits made while
        // the request runs don't affect it; first() suspends until the criteria flow yields a
        // value.
        val searchCriteria = searchCriteriaDataSource.getSearchCriteriaFlow().first()

        emit(ApiResult.Loading)

        // gayLookTargetIds ["a","b"] is sent as gay_look_target[0]=a and gay_look_target[1]=b. A null
        // list sends no such keys.
        val apiResult = searchApiService.taskGetSearchResult(
            portion = page,
            gender = myProfileDataSource.myProfile.gender.toGenderCode(),
            lookGender = searchCriteria.genderNew.toGenderCode(),
            ageFrom = searchCriteria.ageFrom,
            ageTo = searchCriteria.ageTo,
            geoSelect = searchCriteria.geoId,
            lookOnline = when (searchCriteria.activeType) {
                // The when must cover every ActiveType value, so adding one to the enum stops this
                // from compiling until it is given a code.
                SearchCriteriaData.ActiveType.All -> 0
                SearchCriteriaData.ActiveType.OnlineOnly -> 1
                SearchCriteriaData.ActiveType.Recently -> 2
            },
            lookPhoto = if (searchCriteria.lookPhoto) 1 else 0,
            lookEducation = if (searchCriteria.education) 1 else 0,
            noChildren = if (searchCriteria.noChild) 1 else 0,
            position = (page - 1) * portion,
            gayLookTarget = searchCriteria.gayLookTargetIds?.mapIndexed { index, value ->
                "gay_look_target[$index]" to value
            }?.toMap() ?: emptyMap()
        ).toApiResult(
            // The server's "no_result" answer, or an empty successful first page, becomes NoResult
            filter = {
                if (
                    it.alertCode == "no_result"
                    || (
                        page == 1
                            && it.isSuccess
                            && it.members.isNullOrEmpty()
                        )
                ) {
                    // endOfList is true only when nextPage is exactly false, so a missing nextPage
                    // leaves the list open for more pages.
                    SearchResult(
                        status = SearchResult.Status.NoResult(
                            it.alertMessage.orEmpty()
                        ),
                        endOfList = it.nextPage == false
                    )
                } else null
            },
            mapper = {
                SearchResult(
                    status = SearchResult.Status.Success(
                        items = it.members
                            ?.mapNotNull { member -> member.toSearchMember() }
                            ?: emptyList()
                    ),
                    endOfList = it.nextPage == false
                )
            }
        )

        // Members that fail conversion are dropped by the mapper, so a page can hold fewer items
        // than the server sent, and an empty later page yields Success with no items rather than
        // NoResult.
        emit(apiResult)
    }

    /**
     * Sends the criteria radius instead of the geo region and otherwise builds the request and
     * classifies the answer like searchMembers, so the two copies of the mapping rules stay alike
     * only if both are changed together.
     */
    override fun searchMembersByDistance(
        portion: Int,
        page: Int
    ): Flow<ApiResult<SearchResult>> = flow {

        // As in searchMembers, the criteria snapshot is taken before Loading is emitted.
        val searchCriteria = searchCriteriaDataSource.getSearchCriteriaFlow().first()

        emit(ApiResult.Loading)

        // Same request shape as searchMembers, but without the region and with the radius taken
        // from the criteria.
        val apiResult = searchApiService.taskGetSearchResultByDistance(
            portion = page,
            gender = myProfileDataSource.myProfile.gender.toGenderCode(),
            lookGender = searchCriteria.genderNew.toGenderCode(),
            ageFrom = searchCriteria.ageFrom,
            ageTo = searchCriteria.ageTo,
            lookOnline = when (searchCriteria.activeType) {
                SearchCriteriaData.ActiveType.All -> 0
                SearchCriteriaData.ActiveType.OnlineOnly -> 1
                SearchCriteriaData.ActiveType.Recently -> 2
            },
            lookPhoto = if (searchCriteria.lookPhoto) 1 else 0,
            lookEducation = if (searchCriteria.education) 1 else 0,
            noChildren = if (searchCriteria.noChild) 1 else 0,
            position = (page - 1) * portion,
            radius = searchCriteria.radius,
            gayLookTarget = searchCriteria.gayLookTargetIds?.mapIndexed { index, value ->
                "gay_look_target[$index]" to value
            }?.toMap() ?: emptyMap()
        ).toApiResult(
            // The server's "no_result" answer, or an empty successful first page, becomes NoResult
            filter = {
                if (
                    it.alertCode == "no_result"
                    || (
                        page == 1
                            && it.isSuccess
                            && it.members.isNullOrEmpty()
                        )
                ) {
                    // On page 2 or later an empty successful answer is not caught here; only a
                    // "no_result" alert is.
                    SearchResult(
                        status = SearchResult.Status.NoResult(
                            it.alertMessage.orEmpty()
                        ),
                        endOfList = it.nextPage == false
                    )
                } else null
            },
            mapper = {
                SearchResult(
                    status = SearchResult.Status.Success(
                        items = it.members
                            ?.mapNotNull { member -> member.toSearchMember() }
                            ?: emptyList()
                    ),
                    endOfList = it.nextPage == false
                )
            }
        )

        // The flow emits this one result after Loading and then completes.
        emit(apiResult)
    }

}
