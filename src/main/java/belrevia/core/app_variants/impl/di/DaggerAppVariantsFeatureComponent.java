/*
 * Builds a component that supplies one BuildConfigDataSource taken from AppVariantsFeatureModule.
 * DoubleCheck memoizes it, so repeated getBuildConfigDataSource calls return the same object.
 */
package belrevia.core.app_variants.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppVariantsFeatureComponent extends AppVariantsFeatureComponent {
  private Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.buildConfigDataSourceProvider = DoubleCheck.provider(AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory.create(builder.module));
  }

  @Override
  public BuildConfigDataSource getBuildConfigDataSource() {
    return buildConfigDataSourceProvider.get();
  }

  private DaggerAppVariantsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AppVariantsFeatureModule module;

    private Builder() {
    }

    public AppVariantsFeatureComponent build() {
      // The builder has no setter for the module, so the first build() creates one, and later
      // build() calls on the same builder reuse it.
      if (module == null) {
        this.module = new AppVariantsFeatureModule();
      }
      return new DaggerAppVariantsFeatureComponent(this);
    }
  }
}
