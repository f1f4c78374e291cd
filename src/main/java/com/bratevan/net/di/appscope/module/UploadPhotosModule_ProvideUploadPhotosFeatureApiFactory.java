/*
 * Creates an UploadPhotosFeatureApi by passing UploadPhotosFeatureDependencies to the module's
 * createUploadPhotosFeatureApi. The dependencies are fetched from dependenciesProvider when get()
 * or provideInstance runs. Both delegate to the static proxy method, which callers can also use
 * directly with a ready dependencies object.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi;
import belrevia.feature.upload_photos.impl.di.UploadPhotosFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory implements Factory<UploadPhotosFeatureApi> {
  private final UploadPhotosModule module;

  /**
   * Queried on each get(), never in the constructor, so the dependencies need not exist until the
   * api is first requested.
   */
  private final Provider<UploadPhotosFeatureDependencies> dependenciesProvider;

  public UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory(UploadPhotosModule module,
      Provider<UploadPhotosFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory create(
      UploadPhotosModule module, Provider<UploadPhotosFeatureDependencies> dependenciesProvider) {
    return new UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory(module, dependenciesProvider);
  }

  public static UploadPhotosFeatureApi provideInstance(UploadPhotosModule module,
      Provider<UploadPhotosFeatureDependencies> dependenciesProvider) {
    return proxyProvideUploadPhotosFeatureApi(module, dependenciesProvider.get());
  }

  public static UploadPhotosFeatureApi proxyProvideUploadPhotosFeatureApi(UploadPhotosModule instance,
      UploadPhotosFeatureDependencies dependencies) {
    // A null from createUploadPhotosFeatureApi throws NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.createUploadPhotosFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadPhotosFeatureApi get() {
    // Nothing is cached here; each call may yield a different api instance if the module builds a
    // new one.
    return proxyProvideUploadPhotosFeatureApi(module, dependenciesProvider.get());
  }
}
