/*
 * Sets three fields on a TelegramAuthActivity through static helpers, one helper per dependency.
 * The component calls them during injection.
 */
package belrevia.feature.telegram_auth;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.impl.data.NetworkHostDataStore;

import dagger.MembersInjector;

/**
 * Holds only static setters and is never instantiated; the activity fields it assigns must be
 * visible to this package.
 */
public final class TelegramAuthActivity_MembersInjector {
  public static void setNetworkHostDataStore(TelegramAuthActivity instance,
      NetworkHostDataStore networkHostDataStore) {
    // Writes the field directly with no null check; the caller, injectTelegramAuthActivity, checks
    // the value before passing it in.
    instance.networkHostDataStore = networkHostDataStore;
  }

  public static void setPersistentAppPreferencesDataSource(TelegramAuthActivity instance,
      PersistentAppPreferencesDataSource persistentAppPreferencesDataSource) {
    instance.persistentAppPreferencesDataSource = persistentAppPreferencesDataSource;
  }

  public static void setBuildConfigDataSource(TelegramAuthActivity instance,
      BuildConfigDataSource buildConfigDataSource) {
    instance.buildConfigDataSource = buildConfigDataSource;
  }
}
