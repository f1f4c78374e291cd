/*
 * Builds a cold flow that first emits ApiResult.Loading and then the result of one user API call,
 * mapped into NameInternationalData. Every collector starts the block again, so each collection
 * repeats the request.
 */
package belrevia.feature.my_profile_impl.data.international.name_international

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.user.UserApiService
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalDataSource
import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NameInternationalDataSourceImpl(
    val userApiService: UserApiService
) : NameInternationalDataSource {
    override fun getNameInternationalData(): Flow<ApiResult<NameInternationalData>> {
        return flow {
            emit(ApiResult.Loading)
            // A null nameLang becomes an empty string. targetLang must match exactly: "deu" gives
            // Deu and "heb" gives Heb. Any other value, such as "fra", "DEU" or null, falls back
            // to Eng.
            emit(userApiService.taskTranslateIntName().mapResult { result ->
                NameInternationalData(
                    name = result.nameLang.orEmpty(),
                    country = when (result.targetLang) {
                        "deu" -> NameInternationalData.NameInternationalCountry.Deu
                        "heb" -> NameInternationalData.NameInternationalCountry.Heb
                        else -> NameInternationalData.NameInternationalCountry.Eng
                    }
                )
            })
        }
    }
}
