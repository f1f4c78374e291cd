/*
 * Dagger component that injects AboutMemberFragment. It combines AboutMemberUIModule with whatever
 * AboutMemberFeatureComponent exposes, and that feature component has to be supplied when this
 * component is built.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di

import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureComponent
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment
import dagger.Component

@Component(
    modules = [AboutMemberUIModule::class],
    dependencies = [AboutMemberFeatureComponent::class],
)
interface AboutMemberUIComponent {
    fun inject(fragment: AboutMemberFragment)
}
