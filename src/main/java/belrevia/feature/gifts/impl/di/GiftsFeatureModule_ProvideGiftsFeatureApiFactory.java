/*
 * Exposes the module's provideGiftsFeatureApi as a Provider of GiftsFeatureApi built from a
 * GiftsFeatureDependencies. get() delegates to provideInstance, which resolves the dependencies
 * provider and passes the value to provideGiftsFeatureApi. That call invokes the module and throws
 * NullPointerException if the module returns null. Nothing is cached, so each get() asks the
 * module again.
 */
package belrevia.feature.gifts.impl.di;

import belrevia.feature.gifts.api.GiftsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsFeatureModule_ProvideGiftsFeatureApiFactory implements Factory<GiftsFeatureApi> {
  private GiftsFeatureModule module;

  private Provider<GiftsFeatureDependencies> dependenciesProvider;

  public GiftsFeatureModule_ProvideGiftsFeatureApiFactory(GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public GiftsFeatureApi get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static GiftsFeatureModule_ProvideGiftsFeatureApiFactory create(GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    return new GiftsFeatureModule_ProvideGiftsFeatureApiFactory(module, dependenciesProvider);
  }

  public static GiftsFeatureApi provideInstance(GiftsFeatureModule module,
      Provider<GiftsFeatureDependencies> dependenciesProvider) {
    // The dependencies provider is resolved on every call, before the module is invoked.
    return provideGiftsFeatureApi(module, dependenciesProvider.get());
  }

  public static GiftsFeatureApi provideGiftsFeatureApi(GiftsFeatureModule module,
      GiftsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(module.provideGiftsFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
