/*
 * Holds a name string together with one of three country markers, each a singleton object carrying
 * no data.
 */
package belrevia.feature.my_profile_api.domain.international.name_international.models

class NameInternationalData(
    val name: String,
    val country: NameInternationalCountry
) {
    sealed class NameInternationalCountry {
        data object Eng : NameInternationalCountry()
        data object Heb : NameInternationalCountry()
        data object Deu : NameInternationalCountry()
    }
}
