/*
 * Supplies a ViewModelTransformer from ConfirmEmailUIModule.createViewModelTransformer. Because
 * the factory stores only the module, it builds a new transformer on every get(). The static
 * create, provide and proxyProvide methods let callers obtain either a reusable factory or a
 * single instance without one.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmEmailUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final ConfirmEmailUIModule module;

  public ConfirmEmailUIModule_ViewModelTransformerFactory(ConfirmEmailUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }

  public static ConfirmEmailUIModule_ViewModelTransformerFactory create(
      ConfirmEmailUIModule module) {
    return new ConfirmEmailUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(ConfirmEmailUIModule instance) {
    return proxyProvideViewModelTransformer(instance);
  }

  /**
   * Rejects a null transformer from the module with a NullPointerException, so callers never
   * receive null.
   */
  public static ViewModelTransformer proxyProvideViewModelTransformer(
      ConfirmEmailUIModule instance) {
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
