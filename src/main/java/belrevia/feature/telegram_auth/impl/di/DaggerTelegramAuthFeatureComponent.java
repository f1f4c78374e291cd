/*
 * Wires the Telegram auth feature from one TelegramAuthFeatureDependencies object. The builder
 * requires the dependencies object and creates a default TelegramAuthFeatureModule if none is
 * held. initialize stores the dependencies, wraps their context getter in a Provider, and builds a
 * memoized TelegramAuthStarter provider from the module and that context. inject fills three
 * fields of a TelegramAuthActivity by calling the dependency getters directly at injection time.
 */
package belrevia.feature.telegram_auth.impl.di;

import android.content.Context;

import belrevia.feature.telegram_auth.TelegramAuthActivity;
import belrevia.feature.telegram_auth.TelegramAuthActivity_MembersInjector;
import belrevia.feature.telegram_auth.api.TelegramAuthStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTelegramAuthFeatureComponent extends TelegramAuthFeatureComponent {
  /**
   * Kept so that inject can call the getters on each injection rather than caching their values.
   */
  private TelegramAuthFeatureDependencies telegramAuthFeatureDependencies;

  private belrevia_feature_telegram_auth_impl_di_TelegramAuthFeatureDependencies_context contextProvider;

  private Provider<TelegramAuthStarter> telegramAuthStarterProvider;

  private DaggerTelegramAuthFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.telegramAuthFeatureDependencies = builder.dependencies;
    this.contextProvider = new belrevia_feature_telegram_auth_impl_di_TelegramAuthFeatureDependencies_context(builder.dependencies);
    // DoubleCheck makes the starter a single instance per component; getContext is not called
    // until the first get on this provider.
    this.telegramAuthStarterProvider = DoubleCheck.provider(TelegramAuthFeatureModule_ProvideTelegramAuthStarterFactory.create(builder.telegramAuthFeatureModule, contextProvider));
  }

  @Override
  public void inject(TelegramAuthActivity activity) {
    injectTelegramAuthActivity(activity);
  }

  private TelegramAuthActivity injectTelegramAuthActivity(TelegramAuthActivity instance) {
    // The fields are set in this order: network host store, then persistent preferences, then
    // build config. If a getter returns null, a NullPointerException is thrown at that step,
    // leaving the earlier fields already set.
    TelegramAuthActivity_MembersInjector.setNetworkHostDataStore(instance, Preconditions.checkNotNull(telegramAuthFeatureDependencies.getNetworkHostDataStore(), "Cannot return null from a non-@Nullable component method"));
    TelegramAuthActivity_MembersInjector.setPersistentAppPreferencesDataSource(instance, Preconditions.checkNotNull(telegramAuthFeatureDependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method"));
    TelegramAuthActivity_MembersInjector.setBuildConfigDataSource(instance, Preconditions.checkNotNull(telegramAuthFeatureDependencies.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TelegramAuthFeatureModule telegramAuthFeatureModule;

    private TelegramAuthFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(TelegramAuthFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * With no module setter on this builder, telegramAuthFeatureModule is null here, so build
     * creates a new module.
     */
    public TelegramAuthFeatureComponent build() {
      if (telegramAuthFeatureModule == null) {
        this.telegramAuthFeatureModule = new TelegramAuthFeatureModule();
      }
      // A missing dependencies object fails with IllegalStateException before construction starts.
      Preconditions.checkBuilderRequirement(dependencies, TelegramAuthFeatureDependencies.class);
      return new DaggerTelegramAuthFeatureComponent(this);
    }
  }

  private static class belrevia_feature_telegram_auth_impl_di_TelegramAuthFeatureDependencies_context implements Provider<Context> {
    private final TelegramAuthFeatureDependencies dependencies;

    belrevia_feature_telegram_auth_impl_di_TelegramAuthFeatureDependencies_context(
        TelegramAuthFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // A null context from the dependencies object becomes a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
