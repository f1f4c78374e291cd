/*
 * Supplies a NewsListener by calling the module's createNewsListener on each get, going through
 * provideInstance and proxyProvideNewsListener, and throws NullPointerException if the module
 * returns null. It holds no state beyond the module and leaves caching to the caller.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number_confirm_popup.api.presentation.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberConfirmUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final PhoneNumberConfirmUIModule module;

  public PhoneNumberConfirmUIModule_NewsListenerFactory(PhoneNumberConfirmUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideInstance(module);
  }

  /**
   * Static creation path used by the component, which wraps the result in DoubleCheck.
   */
  public static PhoneNumberConfirmUIModule_NewsListenerFactory create(PhoneNumberConfirmUIModule module) {
    return new PhoneNumberConfirmUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideInstance(PhoneNumberConfirmUIModule module) {
    return proxyProvideNewsListener(module);
  }

  public static NewsListener proxyProvideNewsListener(PhoneNumberConfirmUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
