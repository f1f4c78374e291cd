/*
 * Supplies a ViewModelTransformer by calling the module's createViewModelTransformer on each get,
 * going through provideInstance and proxyProvideViewModelTransformer, and throws
 * NullPointerException if the module returns null. It keeps only the module reference and caches
 * nothing itself.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number_confirm_popup.api.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberConfirmUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final PhoneNumberConfirmUIModule module;

  public PhoneNumberConfirmUIModule_ViewModelTransformerFactory(PhoneNumberConfirmUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideInstance(module);
  }

  /**
   * Static creation path used by the component, which wraps the result in DoubleCheck so the
   * transformer is created once per component.
   */
  public static PhoneNumberConfirmUIModule_ViewModelTransformerFactory create(
      PhoneNumberConfirmUIModule module) {
    return new PhoneNumberConfirmUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideInstance(PhoneNumberConfirmUIModule module) {
    return proxyProvideViewModelTransformer(module);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(
      PhoneNumberConfirmUIModule instance) {
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
