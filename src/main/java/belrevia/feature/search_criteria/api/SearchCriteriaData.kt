package belrevia.feature.search_criteria.api

import belrevia.core.utils.domain.models.Gender

/**
 * The member's search filter. Ids and titles of the look targets are kept apart, so the ids can
 * be sent and the titles shown.
 */
data class SearchCriteriaData(
    val ageFrom: Int,
    val ageTo: Int,
    val genderNew: Gender,
    val geoId: Int,
    val geoCity: String,
    val geoCountry: String,
    val lookPhoto: Boolean,
    val education: Boolean,
    val noChild: Boolean,
    val radius: Int,
    val purposeIds: Set<String>,
    val purposeValues: Set<String>,
    val gayLookTargetIds: Set<String>?,
    val gayLookTargetValues: Set<String>?,
    val searchLocationType: SearchLocationType,
    val activeType: ActiveType,
) {

    sealed class SearchLocationType {
        data object Region : SearchLocationType()
        data object Nearby : SearchLocationType()
    }

    sealed class ActiveType {
        data object All : ActiveType()
        data object OnlineOnly : ActiveType()
        data object Recently : ActiveType()
    }

    companion object {
        /**
         * The same defaults a profile without a look block gets: ages 18 to 36, female, geo id 0,
         * radius 10.
         */
        fun create(): SearchCriteriaData {
            return SearchCriteriaData(
                ageFrom = 18,
                ageTo = 36,
                genderNew = Gender.Female,
                geoId = 0,
                geoCity = "",
                geoCountry = "",
                lookPhoto = false,
                education = false,
                noChild = false,
                radius = 10,
                purposeIds = emptySet(),
                purposeValues = emptySet(),
                gayLookTargetIds = null,
                gayLookTargetValues = null,
                searchLocationType = SearchLocationType.Region,
                activeType = ActiveType.All,
            )
        }
    }
}
