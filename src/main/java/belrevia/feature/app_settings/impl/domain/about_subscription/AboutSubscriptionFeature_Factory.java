/*
 * Supplies AboutSubscriptionFeature objects from two providers: get delegates to the static
 * newInstance, which takes one repository and one routing object and passes them to the feature's
 * constructor.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription;

import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSubscriptionFeature_Factory implements Factory<AboutSubscriptionFeature> {
  private Provider repositoryProvider;

  private Provider globalRoutingProvider;

  public AboutSubscriptionFeature_Factory(Provider repositoryProvider,
      Provider globalRoutingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.globalRoutingProvider = globalRoutingProvider;
  }

  /**
   * The providers are raw, so each result is cast; a provider yielding another type fails with
   * ClassCastException, and a null value reaches the constructor unchecked.
   */
  public static AboutSubscriptionFeature newInstance(Provider repositoryProvider,
      Provider globalRoutingProvider) {
    return new AboutSubscriptionFeature((AboutSubscriptionRepository) repositoryProvider.get(),
        (AboutSubscriptionGlobalRouting) globalRoutingProvider.get());
  }

  @Override
  public AboutSubscriptionFeature get() {
    return newInstance(repositoryProvider, globalRoutingProvider);
  }
}
