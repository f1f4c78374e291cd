/*
 * Supplies a TelegramAuthStarter by calling the module's provideTelegramAuthStarter with a
 * Context. get resolves the context provider and then checks that the module did not return null.
 */
package belrevia.feature.telegram_auth.impl.di;

import android.content.Context;

import belrevia.feature.telegram_auth.api.TelegramAuthStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelegramAuthFeatureModule_ProvideTelegramAuthStarterFactory implements Factory<TelegramAuthStarter> {
  private final TelegramAuthFeatureModule module;

  private final Provider<Context> contextProvider;

  public TelegramAuthFeatureModule_ProvideTelegramAuthStarterFactory(
      TelegramAuthFeatureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelegramAuthStarter get() {
    // Builds a new starter on every call; the component wraps this factory in DoubleCheck to get a
    // single instance.
    return provideInstance(module, contextProvider);
  }

  public static TelegramAuthFeatureModule_ProvideTelegramAuthStarterFactory create(
      TelegramAuthFeatureModule module, Provider<Context> contextProvider) {
    return new TelegramAuthFeatureModule_ProvideTelegramAuthStarterFactory(module, contextProvider);
  }

  public static TelegramAuthStarter provideInstance(
      TelegramAuthFeatureModule module, Provider<Context> contextProvider) {
    // The context is resolved here, once per call, just before the module method runs.
    return provideTelegramAuthStarter(module, contextProvider.get());
  }

  public static TelegramAuthStarter provideTelegramAuthStarter(
      TelegramAuthFeatureModule instance, Context context) {
    // A null from the module is turned into a NullPointerException with this message, rather than
    // being handed to callers.
    return Preconditions.checkNotNull(instance.provideTelegramAuthStarter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
