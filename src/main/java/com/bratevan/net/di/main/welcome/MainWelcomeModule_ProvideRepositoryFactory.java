/*
 * Supplies a MainWelcomeRepository assembled by MainWelcomeModule.provideRepository from seven
 * collaborators. These are the profile, search criteria and app settings data sources, the welcome
 * and edit-profile API services, a string resources provider and a popup data store. Each
 * collaborator is held as a Provider and resolved only when get() runs. provideFromProviders calls
 * get() on all seven, and provideNonNull passes them to the module and rejects a null result. The
 * seven parameter types all differ, so passing them in the wrong order fails to compile rather
 * than wiring the wrong object.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.data.main.welcome.MainWelcomeApiService;
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository;

import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideRepositoryFactory implements Factory<MainWelcomeRepository> {
  private final MainWelcomeModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider;

  /**
   * Whoever calls create decides which provider is passed here. Its get() must yield the
   * MainWelcomeApiService instance that the repository will use.
   */
  private final Provider<MainWelcomeApiService> mainWelcomeApiServiceProvider;

  private final Provider<EditProfileApiService> editProfileApiServiceProvider;

  /**
   * The field holds a Provider of a string resources provider, which is why "Provider" appears
   * twice in its name. Calling get() on it yields the MainWelcomeStringResourcesProvider itself.
   */
  private final Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<AppSettingsDataSource> appSettingsDataSourceProvider;

  public MainWelcomeModule_ProvideRepositoryFactory(MainWelcomeModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<MainWelcomeApiService> mainWelcomeApiServiceProvider,
      Provider<EditProfileApiService> editProfileApiServiceProvider,
      Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.mainWelcomeApiServiceProvider = mainWelcomeApiServiceProvider;
    this.editProfileApiServiceProvider = editProfileApiServiceProvider;
    this.stringResourcesProviderProvider = stringResourcesProviderProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.appSettingsDataSourceProvider = appSettingsDataSourceProvider;
  }

  public static MainWelcomeModule_ProvideRepositoryFactory create(MainWelcomeModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<MainWelcomeApiService> mainWelcomeApiServiceProvider,
      Provider<EditProfileApiService> editProfileApiServiceProvider,
      Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    return new MainWelcomeModule_ProvideRepositoryFactory(module, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, mainWelcomeApiServiceProvider, editProfileApiServiceProvider, stringResourcesProviderProvider, popupDataStoreProvider, appSettingsDataSourceProvider);
  }

  public static MainWelcomeRepository provideFromProviders(MainWelcomeModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<MainWelcomeApiService> mainWelcomeApiServiceProvider,
      Provider<EditProfileApiService> editProfileApiServiceProvider,
      Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    // Dependencies resolve left to right in parameter order, with the profile data source first
    // and the app settings data source last. For example, if the popup data store provider throws,
    // the five earlier providers have already been resolved and the app settings provider is never
    // called.
    return provideNonNull(module, myProfileDataSourceProvider.get(), searchCriteriaDataSourceProvider.get(), mainWelcomeApiServiceProvider.get(), editProfileApiServiceProvider.get(), stringResourcesProviderProvider.get(), popupDataStoreProvider.get(), appSettingsDataSourceProvider.get());
  }

  public static MainWelcomeRepository provideNonNull(MainWelcomeModule module,
      MyProfileDataSource myProfileDataSource, SearchCriteriaDataSource searchCriteriaDataSource,
      MainWelcomeApiService mainWelcomeApiService,
      EditProfileApiService editProfileApiService,
      MainWelcomeStringResourcesProvider stringResourcesProvider, PopupDataStore popupDataStore,
      AppSettingsDataSource appSettingsDataSource) {
    // Only the module's return value is checked for null. The seven arguments reach
    // provideRepository exactly as the providers returned them.
    return Preconditions.checkNotNull(module.provideRepository(myProfileDataSource, searchCriteriaDataSource, mainWelcomeApiService, editProfileApiService, stringResourcesProvider, popupDataStore, appSettingsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainWelcomeRepository get() {
    // Each call repeats all seven lookups and calls provideRepository again. The factory itself
    // holds no repository between calls.
    return provideFromProviders(module, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, mainWelcomeApiServiceProvider, editProfileApiServiceProvider, stringResourcesProviderProvider, popupDataStoreProvider, appSettingsDataSourceProvider);
  }
}
