/*
 * Supplies a NewsListener by calling LikesUIModule.provideNewsListener through provideInstance and
 * proxyProvideNewsListener. A null result throws instead of being returned. Each get() calls the
 * module again; DaggerLikesUIComponent wraps this factory in DoubleCheck to keep one listener per
 * component.
 */
package belrevia.feature.liked_list.impl.di.uiscope;

import belrevia.feature.liked_list.impl.presentation.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikesUIModule_NewsListenerFactory implements Factory<NewsListener> {
   private final LikesUIModule module;

   public LikesUIModule_NewsListenerFactory(LikesUIModule module) {
     this.module = module;
   }

  @Override
   public NewsListener get() {
     return provideInstance(module);
   }

   public static LikesUIModule_NewsListenerFactory create(LikesUIModule module) {
     return new LikesUIModule_NewsListenerFactory(module);
   }

   public static NewsListener provideInstance(LikesUIModule module) {
     return proxyProvideNewsListener(module);
   }

  /**
   * The module method takes no arguments, so this only adds the null check.
   */
  public static NewsListener proxyProvideNewsListener(LikesUIModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
