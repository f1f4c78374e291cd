/*
 * Turns the module's createNewsListener method into a provider of NewsListener and checks for null
 * before returning.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di;

import belrevia.feature.app_settings.impl.presentation.about_subscription.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutSubscriptionUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final AboutSubscriptionUIModule module;

  public AboutSubscriptionUIModule_NewsListenerFactory(AboutSubscriptionUIModule module) {
    this.module = module;
  }

  public static AboutSubscriptionUIModule_NewsListenerFactory create(
      AboutSubscriptionUIModule module) {
    return new AboutSubscriptionUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(AboutSubscriptionUIModule module) {
    return proxyProvideNewsListener(module);
  }

  public static NewsListener proxyProvideNewsListener(AboutSubscriptionUIModule instance) {
    // A null listener fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.createNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    // Calls createNewsListener on every get. DaggerAboutSubscriptionUIComponent wraps this
    // provider in DoubleCheck, so there only the first result is kept.
    return provideNewsListener(module);
  }
}
