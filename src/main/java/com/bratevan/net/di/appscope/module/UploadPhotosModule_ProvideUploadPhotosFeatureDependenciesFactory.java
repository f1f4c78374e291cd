/*
 * Builds UploadPhotosFeatureDependencies from the core network API alone, through the module's
 * provideUploadPhotosFeatureDependencies. get() and provideInstance resolve coreNetworkApiProvider
 * at call time and delegate to the static proxy. The proxy makes the module call and throws
 * NullPointerException if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.upload_photos.impl.di.UploadPhotosFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory implements Factory<UploadPhotosFeatureDependencies> {
  private final UploadPhotosModule module;

  /**
   * The only input; it is looked up on every get(), never at construction.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory(
      UploadPhotosModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory create(
      UploadPhotosModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory(module, coreNetworkApiProvider);
  }

  public static UploadPhotosFeatureDependencies provideInstance(UploadPhotosModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return proxyProvideUploadPhotosFeatureDependencies(module, coreNetworkApiProvider.get());
  }

  /**
   * Callers that already have a CoreNetworkApi can use this directly and skip the provider.
   */
  public static UploadPhotosFeatureDependencies proxyProvideUploadPhotosFeatureDependencies(
      UploadPhotosModule instance, CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNull(instance.provideUploadPhotosFeatureDependencies(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadPhotosFeatureDependencies get() {
    // A failure from coreNetworkApiProvider propagates before the module is called.
    return proxyProvideUploadPhotosFeatureDependencies(module, coreNetworkApiProvider.get());
  }
}
