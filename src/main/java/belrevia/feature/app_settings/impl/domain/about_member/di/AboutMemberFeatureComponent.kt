/*
 * Dagger component that builds the feature from the supplied dependencies and, by extending that
 * interface, also re-exposes every one of them.
 */
package belrevia.feature.app_settings.impl.domain.about_member.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature

import dagger.Component

@PerFeature
@Component(dependencies = [AboutMemberFeatureDependencies::class])
interface AboutMemberFeatureComponent : AboutMemberFeatureDependencies {

    val feature: AboutMemberFeature
}
