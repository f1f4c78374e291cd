/*
 * Public API of the popups feature, exposing the popup starter, the repository and the shared
 * popup data store.
 */
package belrevia.feature.popups.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.PopupsRepository

interface PopupsFeatureApi : BaseAPI {
    fun getPopupStarter(): PopupStarter

    fun getPopupsRepository(): PopupsRepository

    fun getPopupDataStore(): PopupDataStore
}
