/*
 * Builds AuthDataSourceImpl objects for Dagger from three providers: the sign-in API service, the
 * member API service and the server-driven app config data source. Each get call reads all three
 * providers at that moment and passes the values to a new AuthDataSourceImpl, so without an outer
 * cache every call yields a separate instance.
 */
package belrevia.feature.auth.impl.data;

import belrevia.core.network.api.auth.SignInApiService;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSourceImpl_Factory implements Factory<AuthDataSourceImpl> {
  private final Provider<SignInApiService> signInApiServiceProvider;

  private final Provider<MemberApiService> memberApiServiceProvider;

  private final Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider;

  public AuthDataSourceImpl_Factory(
      Provider<SignInApiService> signInApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider) {
    this.signInApiServiceProvider = signInApiServiceProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.serverDrivenAppConfigDataSourceProvider = serverDrivenAppConfigDataSourceProvider;
  }

  public static AuthDataSourceImpl_Factory create(
      Provider<SignInApiService> signInApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider) {
    return new AuthDataSourceImpl_Factory(
        signInApiServiceProvider,
        memberApiServiceProvider,
        serverDrivenAppConfigDataSourceProvider);
  }

  /**
   * Calls get on each provider in argument order (sign-in, then member, then config) and hands the
   * three values to the AuthDataSourceImpl constructor; if any provider throws, no instance is
   * built.
   */
  public static AuthDataSourceImpl newInstance(
      Provider<SignInApiService> signInApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider) {
    return new AuthDataSourceImpl(
        signInApiServiceProvider.get(),
        memberApiServiceProvider.get(),
        serverDrivenAppConfigDataSourceProvider.get());
  }

  /**
   * Delegates to newInstance with the stored providers, so the dependencies are fetched again on
   * every call.
   */
  @Override
  public AuthDataSourceImpl get() {
    return newInstance(
        signInApiServiceProvider,
        memberApiServiceProvider,
        serverDrivenAppConfigDataSourceProvider);
  }
}
