/*
 * Lists what the host must supply to the quarantine popup feature: a navigation router and the
 * phone number confirmation repository.
 */
package belrevia.feature.quarantine.impl.di

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository

interface QuarantinePopupFeatureDependencies : BaseDependencies {
    val router: Router
    val phoneNumberConfirmRepository: PhoneNumberConfirmRepository
}
