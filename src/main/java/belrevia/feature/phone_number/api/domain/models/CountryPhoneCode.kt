/*
 * One country calling code with its prefix, title, flag URL and input placeholder.
 */
package belrevia.feature.phone_number.api.domain.models

class CountryPhoneCode(
    val code: String,
    val numberPrefix: String,
    val title: String,
    val flagUrl: String,
    val placeholder: String
)
