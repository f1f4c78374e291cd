/*
 * Produces a SubscriptionButtonDynamicTitleDataSource from
 * UserModule.provideSubscriptionButtonDynamicTitleDataSource, given the BrateVanApplication taken
 * from its provider. get() goes through provideInstance, which resolves the application and hands
 * it to the static proxy method. That proxy can also be called directly with an application that
 * is already resolved. A null return from the module becomes a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.main.common.SubscriptionButtonDynamicTitleDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory implements Factory<SubscriptionButtonDynamicTitleDataSource> {
  private UserModule module;

  /**
   * Held as a Provider and resolved on each get(), so this factory never stores the application
   * itself.
   */
  private Provider<BrateVanApplication> applicationProvider;

  public UserModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory(UserModule module,
      Provider<BrateVanApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionButtonDynamicTitleDataSource get() {
    return provideInstance(module, applicationProvider);
  }

  public static UserModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory create(
      UserModule module, Provider<BrateVanApplication> applicationProvider) {
    return new UserModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory(module, applicationProvider);
  }

  public static SubscriptionButtonDynamicTitleDataSource provideInstance(UserModule module,
      Provider<BrateVanApplication> applicationProvider) {
    return proxyProvideSubscriptionButtonDynamicTitleDataSource(module, applicationProvider.get());
  }

  public static SubscriptionButtonDynamicTitleDataSource proxyProvideSubscriptionButtonDynamicTitleDataSource(
      UserModule instance, BrateVanApplication application) {
    // The message passed to checkNotNull becomes the text of the NullPointerException thrown when
    // the module method returns null.
    return Preconditions.checkNotNull(instance.provideSubscriptionButtonDynamicTitleDataSource(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
