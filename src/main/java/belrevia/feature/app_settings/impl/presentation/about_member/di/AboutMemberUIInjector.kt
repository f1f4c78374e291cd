/*
 * Builds the Dagger component for the about-member screen. It looks up the feature's dependencies
 * through the fragment, creates the scoped feature component from them, and combines that with a
 * UI module bound to this fragment.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureScopedComponent
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment

object AboutMemberUIInjector {

    /**
     * The lookup result is cast, so dependencies that are absent or of another type fail here, at
     * creation.
     */
    fun createComponent(fragment: AboutMemberFragment): AboutMemberUIComponent =
        DaggerAboutMemberUIComponent.builder()
            .featureComponent(
                AboutMemberFeatureScopedComponent.createComponent(
                    fragment.getFragmentDependencies()
                        .getDependencies(AboutMemberFeatureDependencies::class.java) as AboutMemberFeatureDependencies
                )
            )
            .module(AboutMemberUIModule(fragment))
            .build()
}
