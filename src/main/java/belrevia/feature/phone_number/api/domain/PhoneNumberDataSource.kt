/*
 * Declares the source the phone-number feature uses to fetch country calling codes, as a Flow of
 * ApiResult around GetCountryCallingCodesResult.
 */
package belrevia.feature.phone_number.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.phone_number.api.domain.models.GetCountryCallingCodesResult
import kotlinx.coroutines.flow.Flow

interface PhoneNumberDataSource {
    /**
     * Emits Loading, then the result of PhoneVerify/GetCountryCodes.
     */
    fun getCountryPhoneCodes(): Flow<ApiResult<GetCountryCallingCodesResult>>
}
