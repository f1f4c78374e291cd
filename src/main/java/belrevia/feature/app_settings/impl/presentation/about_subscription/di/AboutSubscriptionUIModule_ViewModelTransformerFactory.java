/*
 * Turns the module's createViewModelTransformer method into a provider; get,
 * provideViewModelTransformer and proxyProvideViewModelTransformer form one chain down to that
 * call.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di;

import belrevia.feature.app_settings.impl.presentation.about_subscription.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutSubscriptionUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final AboutSubscriptionUIModule module;

  public AboutSubscriptionUIModule_ViewModelTransformerFactory(
      AboutSubscriptionUIModule module) {
    this.module = module;
  }

  public static AboutSubscriptionUIModule_ViewModelTransformerFactory create(
      AboutSubscriptionUIModule module) {
    return new AboutSubscriptionUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(
      AboutSubscriptionUIModule module) {
    return proxyProvideViewModelTransformer(module);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(
      AboutSubscriptionUIModule instance) {
    // A null transformer throws NullPointerException with this message instead of being passed on.
    return Preconditions.checkNotNull(instance.createViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    // Creates a transformer on every call. Single-instance reuse comes only from the DoubleCheck
    // wrapper that DaggerAboutSubscriptionUIComponent places around this factory.
    return provideViewModelTransformer(module);
  }
}
