/*
 * Produces a LikeMapper by calling the module's provideLikeMapper with no other inputs, and throws
 * NullPointerException if it returns null.
 */
package belrevia.feature.liked_list.impl.di;

import belrevia.feature.liked_list.impl.domain.models.LikeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikedListFeatureModule_ProvideLikeMapperFactory implements Factory<LikeMapper> {
  private final LikedListFeatureModule module;

  public LikedListFeatureModule_ProvideLikeMapperFactory(LikedListFeatureModule module) {
    this.module = module;
  }

  public static LikedListFeatureModule_ProvideLikeMapperFactory create(LikedListFeatureModule module) {
    return new LikedListFeatureModule_ProvideLikeMapperFactory(module);
  }

  public static LikeMapper provideInstance(LikedListFeatureModule module) {
    return proxyProvideLikeMapper(module);
  }

  public static LikeMapper proxyProvideLikeMapper(LikedListFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideLikeMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LikeMapper get() {
    // Every call invokes provideLikeMapper again. The component limits this to one mapper by
    // wrapping the factory in DoubleCheck.
    return provideInstance(module);
  }
}
