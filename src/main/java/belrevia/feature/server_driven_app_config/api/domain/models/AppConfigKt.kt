/*
 * Maps the network app-config response into the domain AppConfig. The country string picks one of
 * three codes. Each verify method present in the response (sms, email) gets a list of age
 * restrictions built from its gender section. The private helper walks the four
 * own-gender/other-gender lists and keeps only usable ranges.
 */
@file:JvmName("AppConfigKt")

package belrevia.feature.server_driven_app_config.api.domain.models

import belrevia.core.network.api.app_config.models.CommonAppConfigNetwork
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.CountryCode
import belrevia.core.utils.domain.models.Gender

fun CommonAppConfigNetwork.toAppConfig(): AppConfig {
    // Exact, case-sensitive match: "RU" and "BY" map to their codes; anything else, null included,
    // becomes Other.
    val lCountryCode = if (countryCode == "RU"){
        CountryCode.RU
    } else if (countryCode == "BY"){
        CountryCode.BY
    } else CountryCode.Other

    val map = hashMapOf<AuthVerifyMethod, List<Restriction>>()

    // A method is put in the map whenever its section is present, even with no gender data; it
    // then maps to an empty list, so a present key with an empty list differs from a missing key.
    availableVerifyMethods?.sms?.let {
        map[AuthVerifyMethod.Sms] = arrayListOf<Restriction>().apply {
            it.gender?.buildRestrictions()?.let { list -> addAll(list) }
        }
    }

    availableVerifyMethods?.email?.let {
        map[AuthVerifyMethod.Email] = arrayListOf<Restriction>().apply {
            it.gender?.buildRestrictions()?.let { list -> addAll(list) }
        }
    }

    return AppConfig(lCountryCode, map, configId ?: "")
}

private fun CommonAppConfigNetwork.Gender.buildRestrictions(): List<Restriction> {
    return ArrayList<Restriction>().apply {
        // The first argument records the outer group (forFemale gives Female, forMale gives Male);
        // the second records which inner female/male list the entry came from.
        forFemale?.let { age ->
            age.data?.female?.data?.forEach {
                val min = it.start
                val max = it.end
                // An entry counts only if it is enabled and both bounds are set: start 18, end 30
                // yields Pair(18, 30), while a missing end drops the entry silently.
                if (it.isEnabled && min != null && max != null) {
                    add(
                        Restriction(
                            Gender.Female,
                            Gender.Female,
                            Pair(min, max)
                        )
                    )
                }
            }

            age.data?.male?.data?.forEach {
                val min = it.start
                val max = it.end
                if (it.isEnabled && min != null && max != null) {
                    add(
                        Restriction(
                            Gender.Female,
                            Gender.Male,
                            Pair(min, max)
                        )
                    )
                }
            }
        }

        forMale?.let { age ->
            age.data?.female?.data?.forEach {
                val min = it.start
                val max = it.end
                if (it.isEnabled && min != null && max != null) {
                    add(
                        Restriction(
                            Gender.Male,
                            Gender.Female,
                            Pair(min, max)
                        )
                    )
                }
            }

            age.data?.male?.data?.forEach {
                val min = it.start
                val max = it.end
                if (it.isEnabled && min != null && max != null) {
                    add(
                        Restriction(
                            Gender.Male,
                            Gender.Male,
                            Pair(min, max)
                        )
                    )
                }
            }
        }
    }
}
