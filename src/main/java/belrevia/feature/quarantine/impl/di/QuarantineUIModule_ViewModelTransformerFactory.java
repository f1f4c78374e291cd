/*
 * Factory for ViewModelTransformer. get goes through proxyProvideViewModelTransformer to
 * provideViewModelTransformer, which calls the module and throws if it returns null. Because no
 * result is stored, every get reaches the module again.
 */
package belrevia.feature.quarantine.impl.di;

import belrevia.feature.quarantine.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarantineUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private QuarantineUIModule module;

  public QuarantineUIModule_ViewModelTransformerFactory(QuarantineUIModule module) {
    this.module = module;
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(QuarantineUIModule instance) {
    return provideViewModelTransformer(instance);
  }

  public static ViewModelTransformer provideViewModelTransformer(QuarantineUIModule instance) {
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    return proxyProvideViewModelTransformer(module);
  }
}
