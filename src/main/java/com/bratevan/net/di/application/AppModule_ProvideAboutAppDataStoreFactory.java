/*
 * Supplies an AboutAppDataStore by taking five dependencies from their providers and passing them
 * to AppModule.provideAboutAppDataStore. A call to get() goes to provideInjected, which resolves
 * every provider. It then goes to provideChecked, which calls the module and turns a null result
 * into an exception. The static methods let a caller skip the instance and pass either the
 * providers or objects it already has. No result is stored, so each get() resolves all five
 * dependencies again and calls the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAboutAppDataStoreFactory implements Factory<AboutAppDataStore> {
  private final AppModule module;
  private final Provider<ContextHolder> contextHolderProvider;
  private final Provider<UserCommand> userCommandProvider;
  private final Provider<PersistentDataPreferences_> preferencesProvider;
  /**
   * The doubled name reads as a Provider that yields an AboutAppStringResourcesProvider, not as a
   * provider of providers.
   */
  private final Provider<AboutAppStringResourcesProvider> stringResourcesProviderProvider;
  private final Provider<AppLocaleState> localeStateProvider;

  public AppModule_ProvideAboutAppDataStoreFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider, Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<AboutAppStringResourcesProvider> stringResourcesProviderProvider,
      Provider<AppLocaleState> localeStateProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.userCommandProvider = userCommandProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringResourcesProviderProvider = stringResourcesProviderProvider;
    this.localeStateProvider = localeStateProvider;
  }

  /**
   * Works the same as the constructor. The providers are only stored here and not called, so no
   * dependency is built until get() runs.
   */
  public static AppModule_ProvideAboutAppDataStoreFactory create(
      AppModule module, Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<AboutAppStringResourcesProvider> stringResourcesProviderProvider,
      Provider<AppLocaleState> localeStateProvider) {
    return new AppModule_ProvideAboutAppDataStoreFactory(module, contextHolderProvider, userCommandProvider, preferencesProvider, stringResourcesProviderProvider, localeStateProvider);
  }

  public static AboutAppDataStore provideInjected(
      AppModule module, Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<AboutAppStringResourcesProvider> stringResourcesProviderProvider,
      Provider<AppLocaleState> localeStateProvider) {
    // Java evaluates arguments left to right, so the dependencies are resolved in parameter order.
    // If one provider throws, the later providers are not asked and the module method is not
    // reached.
    return provideChecked(module, contextHolderProvider.get(), userCommandProvider.get(), preferencesProvider.get(), stringResourcesProviderProvider.get(), localeStateProvider.get());
  }

  public static AboutAppDataStore provideChecked(AppModule module,
      ContextHolder contextHolder, UserCommand userCommand,
      PersistentDataPreferences_ preferences,
      AboutAppStringResourcesProvider stringResourcesProvider, AppLocaleState localeState) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. A caller therefore gets either a non-null store or an exception.
    return Preconditions.checkNotNull(module.provideAboutAppDataStore(contextHolder, userCommand, preferences, stringResourcesProvider, localeState), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No field keeps a built store between calls. Two get() calls produce two module calls, and they
   * share an object only if the module hands back the same one.
   */
  @Override
  public AboutAppDataStore get() {
    return provideInjected(module, contextHolderProvider, userCommandProvider, preferencesProvider, stringResourcesProviderProvider, localeStateProvider);
  }
}
