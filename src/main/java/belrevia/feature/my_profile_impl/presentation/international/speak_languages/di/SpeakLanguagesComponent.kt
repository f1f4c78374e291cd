/*
 * Declares the Dagger component that builds the speaking-languages object graph from an externally
 * supplied SpeakLanguagesDependencies plus SpeakLanguagesModule, and exposes that graph through
 * SpeakLanguagesFeatureApi.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di

import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(dependencies = [SpeakLanguagesDependencies::class], modules = [SpeakLanguagesModule::class])
@Singleton
internal abstract class SpeakLanguagesComponent : SpeakLanguagesFeatureApi {

    companion object {
        /**
         * The builder is generated by Dagger, and build() throws unless dependencies were set
         * first.
         */
        fun create(dependencies: SpeakLanguagesDependencies): SpeakLanguagesComponent =
            DaggerSpeakLanguagesComponent.builder()
                .dependencies(dependencies)
                .build()
    }
}
