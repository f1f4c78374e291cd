/*
 * Dagger factory that supplies a ColumnSwitcherStore by asking the column switcher module to build
 * one from four upstream dependencies. Each get call pulls a fresh value from every provider
 * through provideFromProviders. It hands them to provideColumnSwitcherStore, which calls the
 * module method and rejects a null result. Nothing is cached here, so every get runs the module
 * method again. A caller that needs a single store must wrap this factory, as
 * DaggerColumnSwitcherComponent does with DoubleCheck.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnSwitcherModule_ProvideColumnSwitcherStoreFactory implements Factory<ColumnSwitcherStore> {
  /**
   * Module instance whose provideColumnSwitcherStore method does the actual construction; that
   * method is called on every get.
   */
  private final ColumnSwitcherModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public ColumnSwitcherModule_ProvideColumnSwitcherStoreFactory(ColumnSwitcherModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public ColumnSwitcherStore get() {
    return provideFromProviders(module, myProfileDataSourceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider);
  }

  public static ColumnSwitcherModule_ProvideColumnSwitcherStoreFactory create(
      ColumnSwitcherModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ColumnSwitcherModule_ProvideColumnSwitcherStoreFactory(module, myProfileDataSourceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider);
  }

  public static ColumnSwitcherStore provideFromProviders(ColumnSwitcherModule instance,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Resolves the four providers in argument order: profile data source, member profile API, news
    // data source, dispatchers. A provider that throws stops the call before the module is
    // reached.
    return provideColumnSwitcherStore(instance, myProfileDataSourceProvider.get(), memberProfileApiServiceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProviderProvider.get());
  }

  public static ColumnSwitcherStore provideColumnSwitcherStore(ColumnSwitcherModule instance,
      MyProfileDataSource myProfileDataSource, MemberProfileApiServiceV2 memberProfileApiService,
      GlobalNewsDataSource globalNewsDataSource, DispatchersProvider dispatchersProvider) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // passing into the graph.
    return Preconditions.checkNotNull(instance.provideColumnSwitcherStore(myProfileDataSource, memberProfileApiService, globalNewsDataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
