/*
 * Supplies VerifiedSocialNetworkMapper objects through a Dagger factory. The static method and
 * get() each build a new mapper per call, so callers never share one through this factory.
 */
package com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks;

import dagger.internal.Factory;

public final class VerifiedSocialNetworkMapper_Factory implements Factory<VerifiedSocialNetworkMapper> {
  private static final VerifiedSocialNetworkMapper_Factory INSTANCE = new VerifiedSocialNetworkMapper_Factory();

  public static VerifiedSocialNetworkMapper newVerifiedSocialNetworkMapper() {
    return new VerifiedSocialNetworkMapper();
  }

  @Override
  public VerifiedSocialNetworkMapper get() {
    return new VerifiedSocialNetworkMapper();
  }
}
