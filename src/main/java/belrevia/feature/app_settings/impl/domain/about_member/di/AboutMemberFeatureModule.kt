/*
 * Empty Dagger module that declares no bindings or providers.
 */
package belrevia.feature.app_settings.impl.domain.about_member.di

import dagger.Module

@Module
abstract class AboutMemberFeatureModule {

}
