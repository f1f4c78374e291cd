/*
 * Turns a module plus four Provider inputs into a PopupInternationalStore through a chain of three
 * steps. get() passes its stored fields to the static provideInstance, which calls get() on each
 * provider in argument order. provideInstance hands the resolved values to
 * proxyProvidePopupInternationalStore, which invokes the module and rejects a null result. Both
 * static methods take everything as arguments, so a caller can build a store without creating a
 * factory instance.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di;

import belrevia.core.network.api.popups.PopupsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PopupInternationalStore by delegating to
 * PopupInternationalModule.provideStore. It caches nothing: every get() produces
 * a new store. The component gets its single instance only from the DoubleCheck wrapper around
 * this factory.
 */
public final class PopupInternationalModule_ProvidePopupInternationalStoreFactory implements Factory<PopupInternationalStore> {
  /**
   * Module whose provideStore method does the actual construction; it is stored as given, with no
   * null check in this class.
   */
  private final PopupInternationalModule module;

  /**
   * Providers are kept unresolved so their get() runs each time a store is created, not when the
   * factory is constructed.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<PopupsApiService> popupsApiServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public PopupInternationalModule_ProvidePopupInternationalStoreFactory(
      PopupInternationalModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.popupsApiServiceProvider = popupsApiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Static entry point the component uses; it adds nothing beyond the constructor and performs no
   * null checks.
   */
  public static PopupInternationalModule_ProvidePopupInternationalStoreFactory create(
      PopupInternationalModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new PopupInternationalModule_ProvidePopupInternationalStoreFactory(module, myProfileDataSourceProvider, popupsApiServiceProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  public static PopupInternationalStore provideInstance(
      PopupInternationalModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // The four get() calls run left to right, so an exception from an earlier provider stops the
    // later ones from being queried.
    return proxyProvidePopupInternationalStore(module, myProfileDataSourceProvider.get(), popupsApiServiceProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static PopupInternationalStore proxyProvidePopupInternationalStore(
      PopupInternationalModule instance, MyProfileDataSource myProfileDataSource,
      PopupsApiService popupsApiService, DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    // A null from provideStore throws NullPointerException with this message; a null instance
    // makes the call itself fail before the check is reached.
    return Preconditions.checkNotNull(instance.provideStore(myProfileDataSource, popupsApiService, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupInternationalStore get() {
    return provideInstance(module, myProfileDataSourceProvider, popupsApiServiceProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }
}
