/*
 * Yields the GoogleApiAvailability object that AppModule.provideGoogleApiAvailability returns,
 * through provideDelegate and provideChecked. A null result is rejected with a
 * NullPointerException, and get() uses the instance's module field.
 */
package com.bratevan.net.di.application;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  private AppModule module;

  public static GoogleApiAvailability provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static GoogleApiAvailability provideChecked(AppModule module) {
    return Preconditions.checkNotNull(module.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GoogleApiAvailability get() {
    return provideDelegate(module);
  }
}
