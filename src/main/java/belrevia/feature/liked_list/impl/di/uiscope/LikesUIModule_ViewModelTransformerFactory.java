/*
 * Supplies a ViewModelTransformer by calling LikesUIModule.provideViewModelTransformer through
 * provideInstance and then proxyProvideViewModelTransformer. That last step rejects a null result
 * with a NullPointerException. Each get() creates nothing cached itself; DaggerLikesUIComponent
 * wraps this factory in DoubleCheck, so one component reuses a single transformer.
 */
package belrevia.feature.liked_list.impl.di.uiscope;

import belrevia.feature.liked_list.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikesUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
   private final LikesUIModule module;

   public LikesUIModule_ViewModelTransformerFactory(LikesUIModule module) {
     this.module = module;
   }

  @Override
   public ViewModelTransformer get() {
     return provideInstance(module);
   }

   public static LikesUIModule_ViewModelTransformerFactory create(LikesUIModule module) {
     return new LikesUIModule_ViewModelTransformerFactory(module);
   }

   public static ViewModelTransformer provideInstance(LikesUIModule module) {
     return proxyProvideViewModelTransformer(module);
   }

  /**
   * Has no dependencies to resolve; it exists so the module call and null check live in one static
   * place.
   */
  public static ViewModelTransformer proxyProvideViewModelTransformer(
      LikesUIModule instance) {
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
