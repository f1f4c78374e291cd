/*
 * Module API contract whose single method hands out a PopupInternationalStore instance.
 */
package belrevia.feature.my_profile_api.domain.international.popup_international

import com.bratevan.module_injector.BaseAPI

interface PopupInternationalFeatureApi: BaseAPI {
    fun getPopupInternationalStore(): PopupInternationalStore
}
