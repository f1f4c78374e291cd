/*
 * Marker API for the quarantine feature with no members of its own.
 * QuarantinePopupFeatureComponent implements it.
 */
package belrevia.feature.quarantine.api

import com.bratevan.module_injector.BaseAPI

interface QuarantineFeatureApi : BaseAPI
