/*
 * Dagger component for the phone-number confirm popup feature, built only from an external
 * dependencies interface and itself serving as the feature's public API. The three abstract
 * accessors satisfy that API by handing back the popups repository, the confirm repository and the
 * router taken from those dependencies.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import com.github.terrakok.cicerone.Router
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.phone_number_confirm_popup.api.PhoneNumberConfirmPopupFeatureApi
import belrevia.feature.popups.api.domain.PopupsRepository
import dagger.Component

@PerFeature
@Component(dependencies = [PhoneNumberConfirmPopupFeatureDependencies::class])
@StabilityInferred(parameters = 0)
abstract class PhoneNumberConfirmPopupFeatureComponent : PhoneNumberConfirmPopupFeatureApi {

    abstract override fun getPopupsRepository(): PopupsRepository

    abstract override fun getPhoneNumberConfirmRepository(): PhoneNumberConfirmRepository

    abstract override fun getRouter(): Router

    companion object {

        /**
         * Passes the dependencies to the generated builder; each call produces a new component, so
         * sharing one instance is left to the holder.
         */
        fun create(phoneNumberConfirmPopupFeatureDependencies: PhoneNumberConfirmPopupFeatureDependencies): PhoneNumberConfirmPopupFeatureComponent {
            return DaggerPhoneNumberConfirmPopupFeatureComponent.builder()
                .setDependencies(phoneNumberConfirmPopupFeatureDependencies)
                .build()
        }
    }
}
