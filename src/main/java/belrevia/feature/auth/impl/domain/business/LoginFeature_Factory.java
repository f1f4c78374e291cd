/*
 * Supplies LoginFeature instances for Dagger, each built from the value the AuthRepository
 * provider returns when get is called. Nothing is cached here, so repeated get calls construct
 * separate LoginFeature objects.
 */
package belrevia.feature.auth.impl.domain.business;

import belrevia.feature.auth.impl.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFeature_Factory implements Factory<LoginFeature> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginFeature_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static LoginFeature_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new LoginFeature_Factory(authRepositoryProvider);
  }

  public static LoginFeature newInstance(Provider<AuthRepository> authRepositoryProvider) {
    return new LoginFeature(authRepositoryProvider.get());
  }

  @Override
  public LoginFeature get() {
    return newInstance(authRepositoryProvider);
  }
}
