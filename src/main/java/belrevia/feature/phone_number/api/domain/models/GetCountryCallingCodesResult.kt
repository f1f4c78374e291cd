/*
 * Calling codes to offer; the defaults give an empty list with nothing selected.
 */
package belrevia.feature.phone_number.api.domain.models

class GetCountryCallingCodesResult(
    val countryCallingCodes: List<CountryPhoneCode> = listOf(),
    val selectedCountryCallingCode: CountryPhoneCode? = null
)
