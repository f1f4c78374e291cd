/*
 * Builds the Dagger component for the agreed-languages feature from host dependencies and a module
 * made from the isPopup flag; the component is itself the feature API it extends.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di

import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [AgreedLanguagesDependencies::class],
    modules = [AgreedLanguagesModule::class]
)
internal abstract class AgreedLanguagesComponent : AgreedLanguagesFeatureApi {
    companion object {
        /**
         * Each call makes a new module holding its own isPopup flag, so every component carries
         * its own flag.
         */
        fun create(
            dependencies: AgreedLanguagesDependencies,
            isPopup: Boolean
        ): AgreedLanguagesComponent = DaggerAgreedLanguagesComponent
            .builder()
            .dependencies(dependencies)
            .module(AgreedLanguagesModule(isPopup))
            .build()
    }
}
