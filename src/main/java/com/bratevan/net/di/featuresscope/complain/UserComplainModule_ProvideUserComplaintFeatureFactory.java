/*
 * Produces a UserComplaintFeature from a SendUserComplaintFeatureRepositoryImpl. get() takes a
 * repository from its provider, passes it to the module's createFeature and rejects null.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl;
import com.bratevan.net.features.main.complaint.UserComplaintFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideUserComplaintFeatureFactory implements Factory<UserComplaintFeature> {
  private final UserComplainModule module;

  /**
   * Asked on every get(). Whether callers share one repository depends on what this provider is,
   * not on this class.
   */
  private final Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider;

  public UserComplainModule_ProvideUserComplaintFeatureFactory(UserComplainModule module, Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static UserComplainModule_ProvideUserComplaintFeatureFactory create(UserComplainModule module, Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    return new UserComplainModule_ProvideUserComplaintFeatureFactory(module, repositoryProvider);
  }

  public static UserComplaintFeature provideFromProvider(UserComplainModule module, Provider<SendUserComplaintFeatureRepositoryImpl> repositoryProvider) {
    // The repository is fetched before createFeature runs, so a failing repository provider stops
    // the call before the module is touched.
    return provideChecked(module, repositoryProvider.get());
  }

  public static UserComplaintFeature provideChecked(UserComplainModule instance, SendUserComplaintFeatureRepositoryImpl repository) {
    // Throws a NullPointerException with this message if createFeature returns null.
    return Preconditions.checkNotNull(instance.createFeature(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserComplaintFeature get() {
    return provideFromProvider(module, repositoryProvider);
  }
}
