/*
 * Exposes AuthUIModule.createViewModelTransformer as a Dagger Factory for ViewModelTransformer.
 * get passes through provideInstance to provideViewModelTransformer, which calls the module on
 * every request and throws NullPointerException if the module returns null. No result is kept
 * here, so caching, if any, has to happen in the module itself.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.feature.auth.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final AuthUIModule module;

  public AuthUIModule_ViewModelTransformerFactory(AuthUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideInstance(module);
  }

  public static AuthUIModule_ViewModelTransformerFactory create(AuthUIModule module) {
    return new AuthUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideInstance(AuthUIModule module) {
    return provideViewModelTransformer(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(AuthUIModule instance) {
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
