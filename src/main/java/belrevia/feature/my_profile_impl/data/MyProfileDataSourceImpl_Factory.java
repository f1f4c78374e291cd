/*
 * Produces MyProfileDataSourceImpl objects for the dependency graph from nine providers:
 * resources, user preferences, global news, the popup store, the two profile API services, search
 * criteria, the application coroutine scope and dispatchers. The graph builds the factory with
 * create. Each get then reads all nine providers and passes the values to newInstance, which calls
 * the constructor. The factory keeps no instance, so every get yields a new data source.
 */
package belrevia.feature.my_profile_impl.data;

import android.content.res.Resources;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.member_international.MemberInternationalApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Only providers are held, not values, so each dependency is resolved when get runs rather than
 * when the factory is built.
 */
public final class MyProfileDataSourceImpl_Factory implements Factory<MyProfileDataSourceImpl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserAppPreferencesDataSource> userPreferencesProvider;

  private final Provider<GlobalNewsDataSource> globalNewsProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<MemberProfileApiServiceV2> profileServiceProvider;

  private final Provider<MemberInternationalApiService> internationalServiceProvider;

  private final Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public MyProfileDataSourceImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<UserAppPreferencesDataSource> userPreferencesProvider,
      Provider<GlobalNewsDataSource> globalNewsProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MemberProfileApiServiceV2> profileServiceProvider,
      Provider<MemberInternationalApiService> internationalServiceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.globalNewsProvider = globalNewsProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.internationalServiceProvider = internationalServiceProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in constructor-parameter
   * order. If one provider throws, the build stops there, the providers after it are not read, and
   * no data source is made.
   */
  @Override
  public MyProfileDataSourceImpl get() {
    // Every provider is asked again on each get. An unscoped provider therefore also hands out a
    // new dependency object each time.
    return newInstance(resourcesProvider.get(), userPreferencesProvider.get(), globalNewsProvider.get(), popupDataStoreProvider.get(), profileServiceProvider.get(), internationalServiceProvider.get(), searchCriteriaDataSourceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * This is the static entry the graph uses to build the factory. It only stores the providers, so
   * none of them is read here.
   */
  public static MyProfileDataSourceImpl_Factory create(Provider<Resources> resourcesProvider,
      Provider<UserAppPreferencesDataSource> userPreferencesProvider,
      Provider<GlobalNewsDataSource> globalNewsProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MemberProfileApiServiceV2> profileServiceProvider,
      Provider<MemberInternationalApiService> internationalServiceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MyProfileDataSourceImpl_Factory(resourcesProvider, userPreferencesProvider, globalNewsProvider, popupDataStoreProvider, profileServiceProvider, internationalServiceProvider, searchCriteriaDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Takes ready values instead of providers, so code that already holds the dependencies can build
   * a data source without a factory. The arguments reach the constructor in the same order.
   */
  public static MyProfileDataSourceImpl newInstance(Resources resources,
      UserAppPreferencesDataSource userPreferences, GlobalNewsDataSource globalNews,
      PopupDataStore popupDataStore, MemberProfileApiServiceV2 profileService,
      MemberInternationalApiService internationalService,
      SearchCriteriaDataSource searchCriteriaDataSource,
      ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchers) {
    return new MyProfileDataSourceImpl(resources, userPreferences, globalNews, popupDataStore, profileService, internationalService, searchCriteriaDataSource, applicationCoroutineScope, dispatchers);
  }
}
