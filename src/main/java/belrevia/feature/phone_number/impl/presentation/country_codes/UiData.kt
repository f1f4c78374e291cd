/*
 * Holds one immutable snapshot of the phone-number screen and its country-code picker; the
 * defaults describe the first state, loading with empty fields, no error and a closed sheet.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes

import androidx.compose.runtime.Immutable

@Immutable
class UiData(
    val countryFlagUrl: String = "",
    val country: String = "",
    val countryCode: String = "",
    val phoneCountryCode: String = "",
    val placeholder: String = "",
    val phoneNumber: String = "",
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val countryCodeList: List<CountryCodeListItem> = emptyList(),
    val countryCodeSearchString: String = "",
    val bottomSheetVisible: Boolean = false,
) {
    /**
     * One picker row; its id is the value a tap on the row reports back.
     */
    @Immutable
    class CountryCodeListItem(
        val id: String,
        val flagUrl: String,
        val countryCode: String,
        val title: String,
    )
}
