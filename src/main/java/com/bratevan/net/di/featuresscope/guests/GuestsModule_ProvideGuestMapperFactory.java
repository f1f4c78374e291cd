/*
 * Supplies a GuestMapper from a GuestsModule, passing get() through provideInstance and
 * proxyProvideGuestMapper to the module's provideGuestMapper. It caches nothing itself, so each
 * get() asks the module again, and a null result throws NullPointerException.
 */
package com.bratevan.net.di.featuresscope.guests;

import com.bratevan.net.models.mappers.main.guests.GuestMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestsModule_ProvideGuestMapperFactory implements Factory<GuestMapper> {
  private final GuestsModule module;

  public GuestsModule_ProvideGuestMapperFactory(GuestsModule module) {
    this.module = module;
  }

  @Override
  public GuestMapper get() {
    return provideInstance(module);
  }

  public static GuestsModule_ProvideGuestMapperFactory create(GuestsModule module) {
    return new GuestsModule_ProvideGuestMapperFactory(module);
  }

  public static GuestMapper provideInstance(GuestsModule instance) {
    return proxyProvideGuestMapper(instance);
  }

  public static GuestMapper proxyProvideGuestMapper(GuestsModule instance) {
    // A null module field fails here with NullPointerException when get() runs, not at
    // construction.
    return Preconditions.checkNotNull(instance.provideGuestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
