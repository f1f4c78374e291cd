/*
 * Builds an AgreedLanguagesStore by passing four resolved dependencies to the module's
 * provideAgreedLanguagesStore. The dependencies are kept as providers and are resolved only inside
 * provideInstance, so nothing is fetched until get() runs. get() calls provideInstance, which asks
 * each provider for its value and hands the values to proxyProvideAgreedLanguagesStore, where a
 * null store is rejected. Every get() produces a new store. Any reuse has to come from a wrapper
 * around this factory, as the component adds.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgreedLanguagesModule_ProvideAgreedLanguagesStoreFactory implements Factory<AgreedLanguagesStore> {
  private final AgreedLanguagesModule module;

  /**
   * Providers are stored rather than values, so each get() of this factory asks every provider
   * again instead of reusing earlier results.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public AgreedLanguagesModule_ProvideAgreedLanguagesStoreFactory(AgreedLanguagesModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public AgreedLanguagesStore get() {
    return provideInstance(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Static entry point used by the component. It only wires the arguments and neither resolves
   * them nor checks them for null.
   */
  public static AgreedLanguagesModule_ProvideAgreedLanguagesStoreFactory create(
      AgreedLanguagesModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new AgreedLanguagesModule_ProvideAgreedLanguagesStoreFactory(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in this order:
   * my-profile data source, global news, dispatchers, coroutine scope. If one of them throws, the
   * later ones are not asked and the module is not called.
   */
  public static AgreedLanguagesStore provideInstance(AgreedLanguagesModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return proxyProvideAgreedLanguagesStore(module, myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Takes values that are already resolved and calls the module directly. checkNotNull throws a
   * NullPointerException with the given message when the module method returns null, so callers
   * never receive a null store.
   */
  public static AgreedLanguagesStore proxyProvideAgreedLanguagesStore(AgreedLanguagesModule instance,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource,
      DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideAgreedLanguagesStore(myProfileDataSource, globalNewsDataSource, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
