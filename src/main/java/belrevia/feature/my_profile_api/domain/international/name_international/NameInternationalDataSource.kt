package belrevia.feature.my_profile_api.domain.international.name_international

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData
import kotlinx.coroutines.flow.Flow

interface NameInternationalDataSource {
    /**
     * A cold flow: each collection loads the member's international name again.
     */
    fun getNameInternationalData(): Flow<ApiResult<NameInternationalData>>
}
