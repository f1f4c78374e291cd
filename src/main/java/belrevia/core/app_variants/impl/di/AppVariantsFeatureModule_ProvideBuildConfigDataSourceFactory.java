/*
 * Dagger factory that calls the module's provideBuildConfigDataSource on each get, with the module
 * instance fixed at create time; checkNotNullFromProvides throws a NullPointerException if that
 * method ever yields null, since its declared return type is non-null.
 */
package belrevia.core.app_variants.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory implements Factory<BuildConfigDataSource> {
  private final AppVariantsFeatureModule module;

  public AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory(AppVariantsFeatureModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigDataSource get() {
    return Preconditions.checkNotNullFromProvides(module.provideBuildConfigDataSource());
  }

  public static AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory create(AppVariantsFeatureModule module) {
    return new AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory(module);
  }
}
