/*
 * Builds the Dagger graph for the international popup. The caller supplies the popup id, the
 * message and the outside dependencies, and the generated builder wraps the id and message in a
 * module instance.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di

import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [PopupInternationalDependencies::class],
    modules = [PopupInternationalModule::class],
)
abstract class PopupInternationalComponent : PopupInternationalFeatureApi {

    companion object {
        /**
         * A null popupId is accepted and passed unchanged to the module, and from there to the
         * store factory.
         */
        fun create(
            popupId: Long?,
            message: String,
            dependencies: PopupInternationalDependencies
        ): PopupInternationalComponent = DaggerPopupInternationalComponent
            .builder()
            .dependencies(dependencies)
            .module(PopupInternationalModule(popupId, message))
            .build()
    }

}
