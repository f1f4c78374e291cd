/*
 * Lists what the host must supply to build the confirm popup feature component: the popups
 * repository, the confirm repository and a navigation router.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.popups.api.domain.PopupsRepository

interface PhoneNumberConfirmPopupFeatureDependencies : BaseDependencies {

    val popupsRepository: PopupsRepository

    val phoneNumberConfirmRepository: PhoneNumberConfirmRepository

    val router: Router

}
