/*
 * Builds a NameInternationalStore from a NameInternationalDataSource, a MyProfileDataSource, a
 * DispatchersProvider and an ApplicationCoroutineScope by calling the module's provideStore. The
 * four inputs are kept as providers. get() hands them to provideInstance, which resolves each one
 * and passes the values to proxyProvideStore, where a null store is rejected. The factory keeps no
 * instance itself, so each get() yields a fresh store unless a memoizing wrapper sits in front of
 * it.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalDataSource;
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameInternationalModule_ProvideNameInternationalStoreFactory implements Factory<NameInternationalStore> {
  private final NameInternationalModule module;

  /**
   * When DaggerNameInternationalComponent supplies it, this is the memoized data-source provider,
   * so resolving it repeatedly returns the same data source.
   */
  private final Provider<NameInternationalDataSource> nameInternationalDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public NameInternationalModule_ProvideNameInternationalStoreFactory(
      NameInternationalModule module,
      Provider<NameInternationalDataSource> nameInternationalDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.nameInternationalDataSourceProvider = nameInternationalDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public NameInternationalStore get() {
    return provideInstance(module, nameInternationalDataSourceProvider, myProfileDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Only wires its arguments. No provider is called here and no null check is done.
   */
  public static NameInternationalModule_ProvideNameInternationalStoreFactory create(
      NameInternationalModule module,
      Provider<NameInternationalDataSource> nameInternationalDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new NameInternationalModule_ProvideNameInternationalStoreFactory(module, nameInternationalDataSourceProvider, myProfileDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Arguments are evaluated left to right, so the data source is resolved first. With the
   * component's memoized provider, that first resolution builds the data source from
   * UserApiService. If any provider throws, the later ones are skipped and provideStore is not
   * called.
   */
  public static NameInternationalStore provideInstance(NameInternationalModule module,
      Provider<NameInternationalDataSource> nameInternationalDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return proxyProvideStore(module, nameInternationalDataSourceProvider.get(), myProfileDataSourceProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Accepts values that are already resolved and calls the module directly. A null return from
   * provideStore becomes a NullPointerException with the message shown.
   */
  public static NameInternationalStore proxyProvideStore(NameInternationalModule instance,
      NameInternationalDataSource nameInternationalDataSource,
      MyProfileDataSource myProfileDataSource, DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideStore(nameInternationalDataSource, myProfileDataSource, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
