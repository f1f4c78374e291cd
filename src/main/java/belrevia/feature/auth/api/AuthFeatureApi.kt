/*
 * Public contract of the auth feature, exposing its AuthDataSource to other modules.
 */
package belrevia.feature.auth.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.auth.impl.domain.AuthDataSource

interface AuthFeatureApi : BaseAPI {
    fun getAuthDataSource(): AuthDataSource
}
