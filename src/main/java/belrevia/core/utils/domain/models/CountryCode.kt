package belrevia.core.utils.domain.models

/**
 * The country the server places the device in; only RU and BY change the app's behaviour.
 */
sealed class CountryCode {
    data object RU : CountryCode()
    data object BY : CountryCode()
    data object Other : CountryCode()
}
