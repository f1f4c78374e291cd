/*
 * Domain config: country, the allowed auth verify methods with their restrictions, and a config
 * identifier.
 */
package belrevia.feature.server_driven_app_config.api.domain.models

import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.CountryCode

class AppConfig(
    val countryCode: CountryCode,
    val authVerifyMethods: Map<AuthVerifyMethod, List<Restriction>>,
    val configId: String
)
