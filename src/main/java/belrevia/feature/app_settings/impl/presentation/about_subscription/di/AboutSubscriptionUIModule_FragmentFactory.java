/*
 * Exposes the module's getFragment result as a provider of AboutSubscriptionFragment; get,
 * provideFragment and proxyProvideFragment each hand off to the next.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di;

import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutSubscriptionUIModule_FragmentFactory implements Factory<AboutSubscriptionFragment> {
  private final AboutSubscriptionUIModule module;

  public AboutSubscriptionUIModule_FragmentFactory(AboutSubscriptionUIModule module) {
    this.module = module;
  }

  public static AboutSubscriptionUIModule_FragmentFactory create(AboutSubscriptionUIModule module) {
    return new AboutSubscriptionUIModule_FragmentFactory(module);
  }

  public static AboutSubscriptionFragment provideFragment(AboutSubscriptionUIModule module) {
    return proxyProvideFragment(module);
  }

  public static AboutSubscriptionFragment proxyProvideFragment(AboutSubscriptionUIModule instance) {
    // A null from getFragment throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutSubscriptionFragment get() {
    // Queries the module anew on each call. DaggerAboutSubscriptionUIComponent leaves this
    // provider unwrapped, so getFragment runs every time the provider is resolved.
    return provideFragment(module);
  }
}
