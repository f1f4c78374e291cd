/*
 * Supplies an AppLocaleState by resolving the application, a UserCommand, the persistent
 * preferences and a GlobalNewsDataSource, then passing them to AppModule.provideAppLocaleState. A
 * call to get() goes to provideInjected, which calls the four providers in order. provideChecked
 * then calls the module and rejects a null result. Nothing is cached here, so each get() builds
 * the four dependencies again and calls the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppLocaleStateFactory implements Factory<AppLocaleState> {
  private final AppModule module;
  private final Provider<BrateVanApplication> applicationProvider;
  private final Provider<UserCommand> userCommandProvider;
  private final Provider<PersistentDataPreferences_> preferencesProvider;
  /**
   * The news source is the type that AppModule_ProvideGlobalNewsDataSourceFactory yields from the
   * application. This factory only uses the provider it is handed.
   */
  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public AppModule_ProvideAppLocaleStateFactory(AppModule module,
      Provider<BrateVanApplication> applicationProvider,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userCommandProvider = userCommandProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  public static AppModule_ProvideAppLocaleStateFactory create(AppModule module,
      Provider<BrateVanApplication> applicationProvider,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new AppModule_ProvideAppLocaleStateFactory(module, applicationProvider, userCommandProvider, preferencesProvider, globalNewsDataSourceProvider);
  }

  public static AppLocaleState provideInjected(AppModule module,
      Provider<BrateVanApplication> applicationProvider,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // The providers are resolved left to right: application, command, preferences, news source. An
    // exception from any of them stops the later ones and skips the module call.
    return provideChecked(module, applicationProvider.get(), userCommandProvider.get(), preferencesProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static AppLocaleState provideChecked(AppModule module, BrateVanApplication application,
      UserCommand userCommand, PersistentDataPreferences_ preferences,
      GlobalNewsDataSource globalNewsDataSource) {
    // Preconditions.checkNotNull returns the module's value unchanged or throws a
    // NullPointerException with this message if it is null.
    return Preconditions.checkNotNull(module.provideAppLocaleState(application, userCommand, preferences, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call repeats the full resolution. Any state that callers should share has to come from
   * the module returning the same instance.
   */
  @Override
  public AppLocaleState get() {
    return provideInjected(module, applicationProvider, userCommandProvider, preferencesProvider, globalNewsDataSourceProvider);
  }
}
