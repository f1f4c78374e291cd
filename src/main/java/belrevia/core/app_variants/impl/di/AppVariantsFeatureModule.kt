/*
 * Dagger module binding BuildConfigDataSourceImpl as the BuildConfigDataSource, kept once per
 * component of the PerFeature scope.
 */
package belrevia.core.app_variants.impl.di

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.utils.di.general.PerFeature
import dagger.Module
import dagger.Provides

@Module
class AppVariantsFeatureModule {

	@PerFeature
	@Provides
	fun provideBuildConfigDataSource(): BuildConfigDataSource = BuildConfigDataSourceImpl()
}
