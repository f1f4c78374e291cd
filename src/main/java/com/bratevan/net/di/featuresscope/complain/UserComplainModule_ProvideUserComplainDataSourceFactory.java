/*
 * Builds a UserComplainDataSource on demand. It pulls the api service from its provider, hands it
 * to the module's createDataSource and rejects a null result.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.UserComplainDataSource;
import com.bratevan.net.data.main.complain.UserComplaintApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here, so every get() asks the provider again and calls createDataSource again.
 * Any reuse has to come from a wrapper around this factory.
 */
public final class UserComplainModule_ProvideUserComplainDataSourceFactory implements Factory<UserComplainDataSource> {
  private final UserComplainModule module;

  private final Provider<UserComplaintApiService> userComplaintApiServiceProvider;

  public UserComplainModule_ProvideUserComplainDataSourceFactory(UserComplainModule module, Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    this.module = module;
    this.userComplaintApiServiceProvider = userComplaintApiServiceProvider;
  }

  public static UserComplainModule_ProvideUserComplainDataSourceFactory create(UserComplainModule module, Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    return new UserComplainModule_ProvideUserComplainDataSourceFactory(module, userComplaintApiServiceProvider);
  }

  public static UserComplainDataSource provideFromProvider(UserComplainModule module, Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    return provideChecked(module, userComplaintApiServiceProvider.get());
  }

  public static UserComplainDataSource provideChecked(UserComplainModule instance, UserComplaintApiService userComplaintApiService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // createDataSource returns null, so callers never get null from this path.
    return Preconditions.checkNotNull(instance.createDataSource(userComplaintApiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserComplainDataSource get() {
    // Follows the same path as the static provideFromProvider, using the module and provider fixed
    // at construction.
    return provideFromProvider(module, userComplaintApiServiceProvider);
  }
}
