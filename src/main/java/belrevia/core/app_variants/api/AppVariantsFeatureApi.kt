/*
 * Exposes the build configuration data source as the public API of the app variants feature.
 */
package belrevia.core.app_variants.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

interface AppVariantsFeatureApi : BaseAPI {

	val buildConfigDataSource: BuildConfigDataSource
}
