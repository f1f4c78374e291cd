/*
 * Supplies a VerifiedSocialNetworkMapper by calling
 * ConfirmSocialNetworkModule.provideVerifiedSocialNetworkMapper. That method takes no arguments,
 * so the factory stores only the module. get() passes through provideFromProviders and then
 * provideNonNull, which performs the module call and the null check.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory implements Factory<VerifiedSocialNetworkMapper> {
  private final ConfirmSocialNetworkModule module;

  public ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory(
      ConfirmSocialNetworkModule module) {
    this.module = module;
  }

  public static ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory create(
      ConfirmSocialNetworkModule module) {
    return new ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory(module);
  }

  public static VerifiedSocialNetworkMapper provideFromProviders(ConfirmSocialNetworkModule module
      ) {
    return provideNonNull(module);
  }

  public static VerifiedSocialNetworkMapper provideNonNull(ConfirmSocialNetworkModule module) {
    // The module method constructs the mapper with new, so every get() returns a different mapper
    // instance.
    return Preconditions.checkNotNull(module.provideVerifiedSocialNetworkMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerifiedSocialNetworkMapper get() {
    return provideFromProviders(module);
  }
}
