/*
 * Supplies the popup fragment by calling the module's provideFragment through get, provideInstance
 * and proxyProvideFragment in turn, and rejects a null result with NullPointerException. Nothing
 * is cached here, so every get call asks the module again.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberConfirmUIModule_FragmentFactory implements Factory<PhoneNumberConfirmPopupFragment> {
  private final PhoneNumberConfirmUIModule module;

  public PhoneNumberConfirmUIModule_FragmentFactory(PhoneNumberConfirmUIModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberConfirmPopupFragment get() {
    return provideInstance(module);
  }

  public static PhoneNumberConfirmUIModule_FragmentFactory create(PhoneNumberConfirmUIModule module) {
    return new PhoneNumberConfirmUIModule_FragmentFactory(module);
  }

  public static PhoneNumberConfirmPopupFragment provideInstance(PhoneNumberConfirmUIModule module) {
    return proxyProvideFragment(module);
  }

  public static PhoneNumberConfirmPopupFragment proxyProvideFragment(PhoneNumberConfirmUIModule instance) {
    // The component passes this provider into the bindings factory, so this fragment is the one
    // createBindingsFactory receives.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
