/*
 * Dagger factory that stands for the module's provide method in the graph. It keeps the module and
 * one Provider per argument. It caches nothing itself, so a scoped single instance comes only from
 * whatever wraps it. A null returned by the module is turned into an exception.
 */
package belrevia.feature.new_events_counter.impl.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's provide method with the values read from the providers on each get.
 */
public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory implements Factory<NewEventsCounterDataStore> {
  /**
   * The module whose provide method is called; the module has no fields of its own.
   */
  private final NewEventsCounterFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Named like the dependency type rather than with a Provider suffix, so
   * dispatchersProvider.get() yields a DispatchersProvider.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // The constructor only stores the providers; none is read until get() runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  @Override
  public NewEventsCounterDataStore get() {
    // Arguments follow the module method's parameter order: context, API service, scope,
    // dispatchers, news source. checkNotNullFromProvides throws a NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNewEventsCounterDataStore(contextProvider.get(), memberProfileApiServiceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get(), globalNewsDataSourceProvider.get()));
  }

  /**
   * Static entry that does the same as the constructor, with the same arguments in the same order.
   */
  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory create(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(module, contextProvider, memberProfileApiServiceProvider, applicationCoroutineScopeProvider, dispatchersProvider, globalNewsDataSourceProvider);
  }
}
