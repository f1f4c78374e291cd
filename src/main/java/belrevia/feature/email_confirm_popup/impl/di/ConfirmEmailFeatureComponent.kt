/*
 * Dagger component that builds the email confirmation popup feature from a
 * ConfirmEmailFeatureDependencies instance, scoped with PerFeature. It exposes the feature and
 * repository, and because it also implements the API and dependencies interfaces, those members
 * can be read from the built graph.
 */
package belrevia.feature.email_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.email_confirm_popup.api.ConfirmEmailFeatureApi
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository
import dagger.Component

@PerFeature
@Component(dependencies = [ConfirmEmailFeatureDependencies::class])
@StabilityInferred(parameters = 0)
abstract class ConfirmEmailFeatureComponent : ConfirmEmailFeatureApi, ConfirmEmailFeatureDependencies {

    abstract fun getConfirmEmailFeature(): ConfirmEmailFeature

    abstract fun getConfirmEmailRepository(): ConfirmEmailRepository

    companion object {
        /**
         * Each call builds a fresh component. Keeping one shared instance is left to
         * ConfirmEmailFeatureComponentHolder.
         */
        fun create(confirmEmailFeatureDependencies: ConfirmEmailFeatureDependencies): ConfirmEmailFeatureComponent {
            return DaggerConfirmEmailFeatureComponent
                .builder()
                .setDependencies(confirmEmailFeatureDependencies)
                .build()
        }
    }

}
