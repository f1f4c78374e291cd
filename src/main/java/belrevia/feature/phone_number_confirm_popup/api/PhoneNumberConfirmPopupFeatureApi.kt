/*
 * Exposes to other modules, through the BaseAPI contract, the popups repository, the phone
 * confirmation repository and the Cicerone router that this feature shares.
 */
package belrevia.feature.phone_number_confirm_popup.api

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.popups.api.domain.PopupsRepository
import com.bratevan.module_injector.BaseAPI
import com.github.terrakok.cicerone.Router

interface PhoneNumberConfirmPopupFeatureApi : BaseAPI {
    fun getPopupsRepository(): PopupsRepository

    fun getPhoneNumberConfirmRepository(): PhoneNumberConfirmRepository

    fun getRouter(): Router
}
