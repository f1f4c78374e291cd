/*
 * Returns the result of the module's provideProfileDependenciesIntoMap as a BaseDependencies,
 * built from a GiftsFeatureDependencies. get() goes through provideInstance, which resolves the
 * dependencies provider and calls provideProfileDependenciesIntoMap. That method invokes the
 * module and throws NullPointerException with a fixed message if the module returns null. Nothing
 * is cached, so each get() asks the module again.
 */
package belrevia.feature.gifts.impl.di;

import com.bratevan.module_injector.BaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final GiftsFeatureModule module;

  private final Provider<GiftsFeatureDependencies> dependenciesProvider;

  public GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory(GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory create(
      GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    return new GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    // The dependencies provider is resolved on every call, before the module is invoked.
    return provideProfileDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideProfileDependenciesIntoMap(GiftsFeatureModule module,
      GiftsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(module.provideProfileDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
