/*
 * Declares the feature-scoped Dagger component for the quarantine popup, built only from
 * QuarantinePopupFeatureDependencies. Its abstract properties re-expose the router and the phone
 * number confirmation repository from those dependencies, so components that depend on it can
 * inject them.
 */
package belrevia.feature.quarantine.impl.di

import com.github.terrakok.cicerone.Router
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.quarantine.api.QuarantineFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [QuarantinePopupFeatureDependencies::class],
)
abstract class QuarantinePopupFeatureComponent : QuarantineFeatureApi {
    abstract val router: Router
    abstract val phoneNumberConfirmRepository: PhoneNumberConfirmRepository

    companion object {
        /**
         * Each call builds a new instance, while QuarantinePopupFeatureComponentHolder keeps a
         * single one.
         */
        fun create(quarantinePopupFeatureDependencies: QuarantinePopupFeatureDependencies): QuarantinePopupFeatureComponent {
            return DaggerQuarantinePopupFeatureComponent.builder()
                .dependencies(quarantinePopupFeatureDependencies)
                .build()
        }
    }
}
