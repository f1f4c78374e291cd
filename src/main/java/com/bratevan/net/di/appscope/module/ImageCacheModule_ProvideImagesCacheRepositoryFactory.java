/*
 * Resolves ImagesCacheRepository for Dagger by taking a Context from the held provider and passing
 * it to ImageCacheModule.provideImagesCacheRepository. The factory keeps no instance, and that
 * module method constructs a new ImagesCacheRepositoryImpl. As a result, every get() here returns
 * a distinct repository object.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.utils.domain.ImagesCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCacheModule_ProvideImagesCacheRepositoryFactory implements Factory<ImagesCacheRepository> {
  private final ImageCacheModule module;

  private final Provider<Context> contextProvider;

  public ImageCacheModule_ProvideImagesCacheRepositoryFactory(ImageCacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ImageCacheModule_ProvideImagesCacheRepositoryFactory create(ImageCacheModule module, Provider<Context> contextProvider) {
    return new ImageCacheModule_ProvideImagesCacheRepositoryFactory(module, contextProvider);
  }

  public static ImagesCacheRepository provideFromProvider(ImageCacheModule module, Provider<Context> contextProvider) {
    return provideChecked(module, contextProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException carrying the message if the module returns null.
   * With a constructor call as the module body, a null result cannot occur.
   */
  public static ImagesCacheRepository provideChecked(ImageCacheModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideImagesCacheRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImagesCacheRepository get() {
    return provideFromProvider(module, contextProvider);
  }
}
