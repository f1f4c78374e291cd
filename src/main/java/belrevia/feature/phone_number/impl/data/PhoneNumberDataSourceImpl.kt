/*
 * Loads the list of country calling codes as a cold Flow. Each collection emits Loading, calls the
 * API once and emits the mapped result. The mapping replaces missing text fields with empty
 * strings and picks the default country.
 */
package belrevia.feature.phone_number.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.core.network.api.phone_number.models.CountryCodesNetwork
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource
import belrevia.feature.phone_number.api.domain.models.CountryPhoneCode
import belrevia.feature.phone_number.api.domain.models.GetCountryCallingCodesResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PhoneNumberDataSourceImpl(
    private val phoneVerifyApiService: PhoneVerifyApiService
) : PhoneNumberDataSource {

    override fun getCountryPhoneCodes(): Flow<ApiResult<GetCountryCallingCodesResult>> {
        return flow {
            emit(ApiResult.Loading)

            // mapResult hands the network payload, which may be null, to toCountryCodesResult to
            // build the domain result.
            val result = phoneVerifyApiService.taskGetCountryCodes()
                .mapResult { phoneVerifyNetwork ->
                    toCountryCodesResult(phoneVerifyNetwork)
                }

            emit(result)
        }
    }

    private fun toCountryCodesResult(countryCodesNetwork: CountryCodesNetwork?):
            GetCountryCallingCodesResult {
        val countryPhoneCodes = countryCodesNetwork?.countryPhoneCodes
        // A missing list yields the default-constructed result.
        return if (countryPhoneCodes == null) {
            GetCountryCallingCodesResult()
        } else {

            // The last entry marked as selected becomes the default
            var defaultCountryCode: CountryPhoneCode? = null
            val countryCodes = countryPhoneCodes.map {
                val countryPhoneCode = CountryPhoneCode(
                    code = it.code ?: "",
                    numberPrefix = it.phoneCode ?: "",
                    title = it.name ?: "",
                    flagUrl = it.flagUrl ?: "",
                    placeholder = it.placeholder ?: ""
                )
                // Every entry is checked, so given A (selected), B and C (selected), C becomes the
                // default.
                if (it.isSelected) {
                    defaultCountryCode = countryPhoneCode
                }
                countryPhoneCode
            }

            // An empty list falls back to the empty result. When no entry is selected, the first
            // one, countryCodes[0], is used as the default.
            return  if (countryCodes.isNotEmpty())
                GetCountryCallingCodesResult(countryCodes, defaultCountryCode ?: countryCodes[0])
            else
                GetCountryCallingCodesResult()
        }
    }
}
