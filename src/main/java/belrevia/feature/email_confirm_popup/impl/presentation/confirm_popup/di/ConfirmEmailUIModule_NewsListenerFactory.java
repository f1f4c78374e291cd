/*
 * Supplies a NewsListener by asking the held ConfirmEmailUIModule to create one on every get().
 * get() delegates through provideNewsListener to proxyProvideNewsListener. Any caching comes from
 * the caller, such as the DoubleCheck wrapper in DaggerConfirmEmailUIComponent.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmEmailUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final ConfirmEmailUIModule module;

  public ConfirmEmailUIModule_NewsListenerFactory(ConfirmEmailUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }

  public static ConfirmEmailUIModule_NewsListenerFactory create(ConfirmEmailUIModule module) {
    return new ConfirmEmailUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(ConfirmEmailUIModule instance) {
    return proxyProvideNewsListener(instance);
  }

  /**
   * Throws NullPointerException with a message when createNewsListener returns null.
   */
  public static NewsListener proxyProvideNewsListener(ConfirmEmailUIModule instance) {
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
