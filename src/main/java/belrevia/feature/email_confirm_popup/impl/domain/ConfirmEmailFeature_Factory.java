/*
 * Builds a ConfirmEmailFeature from a repository and a global-routing object supplied by two
 * Dagger providers. Nothing is cached: every get() call goes through provideInstance, which calls
 * get() on both providers and constructs a new feature. Any reuse of the repository or routing
 * object therefore depends on how those providers are scoped.
 */
package belrevia.feature.email_confirm_popup.impl.domain;

import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEmailFeature_Factory implements Factory<ConfirmEmailFeature> {
  private final Provider<ConfirmEmailRepository> repositoryProvider;

  private final Provider<ConfirmEmailGlobalRouting> globalRoutingProvider;

  public ConfirmEmailFeature_Factory(Provider<ConfirmEmailRepository> repositoryProvider,
      Provider<ConfirmEmailGlobalRouting> globalRoutingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.globalRoutingProvider = globalRoutingProvider;
  }

  public static ConfirmEmailFeature_Factory create(
      Provider<ConfirmEmailRepository> repositoryProvider,
      Provider<ConfirmEmailGlobalRouting> globalRoutingProvider) {
    return new ConfirmEmailFeature_Factory(repositoryProvider, globalRoutingProvider);
  }

  /**
   * Java evaluates arguments left to right, so the repository provider is asked before the routing
   * provider.
   */
  public static ConfirmEmailFeature provideInstance(
      Provider<ConfirmEmailRepository> repositoryProvider,
      Provider<ConfirmEmailGlobalRouting> globalRoutingProvider) {
    return new ConfirmEmailFeature(repositoryProvider.get(), globalRoutingProvider.get());
  }

  @Override
  public ConfirmEmailFeature get() {
    return provideInstance(repositoryProvider,
                           globalRoutingProvider);
  }
}
