/*
 * Hands a ProfileDependencies object to ProfileModule.provideBaseDependencies and returns the
 * result as BaseDependencies. get resolves the single provider, then the proxy method invokes the
 * module and rejects null. No value is cached, so each get resolves the provider and calls the
 * module again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.profile.impl.presentation.profile.di.ProfileDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final ProfileModule module;

  /**
   * Provides the feature-specific profile dependencies that are passed on to the module on each
   * get.
   */
  private final Provider<ProfileDependencies> profileDependenciesProvider;

  public ProfileModule_ProvideProfileDependenciesIntoMapFactory(ProfileModule module,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    this.module = module;
    this.profileDependenciesProvider = profileDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, profileDependenciesProvider);
  }

  public static ProfileModule_ProvideProfileDependenciesIntoMapFactory create(ProfileModule module,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    return new ProfileModule_ProvideProfileDependenciesIntoMapFactory(module, profileDependenciesProvider);
  }

  public static BaseDependencies provideInstance(ProfileModule module,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // The provider is resolved first, so an exception there stops the call before the module is
    // reached.
    return proxyProvideProfileDependenciesIntoMap(module, profileDependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideProfileDependenciesIntoMap(ProfileModule instance,
      ProfileDependencies dependencies) {
    // The module's method chooses the BaseDependencies object returned for these dependencies.
    // Dagger's Preconditions.checkNotNull turns a null result into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
