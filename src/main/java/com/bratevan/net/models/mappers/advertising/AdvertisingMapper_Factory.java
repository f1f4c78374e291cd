/*
 * Dagger factory whose get() delegates to newInstance(), building a new AdvertisingMapper with no
 * dependencies on every call.
 */
package com.bratevan.net.models.mappers.advertising;

import dagger.internal.Factory;

public final class AdvertisingMapper_Factory implements Factory<AdvertisingMapper> {
  private static final AdvertisingMapper_Factory INSTANCE = new AdvertisingMapper_Factory();

  public static AdvertisingMapper newInstance() {
    return new AdvertisingMapper();
  }

  @Override
  public AdvertisingMapper get() {
    return newInstance();
  }
}
