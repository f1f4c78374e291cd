/*
 * Gives the graph a LocationDependencies by fetching a Context and passing it to
 * LocationModule.provideLocationDependencies, with get, provideFromProvider and provideChecked
 * calling one another in that order. No result is kept, so each get builds a new wrapper object
 * around the Context.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.location.impl.di.LocationDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationDependenciesFactory implements Factory<LocationDependencies> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationDependenciesFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationModule_ProvideLocationDependenciesFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationDependenciesFactory(module, contextProvider);
  }

  public static LocationDependencies provideFromProvider(LocationModule module, Provider<Context> contextProvider) {
    // The Context provider is asked once per call.
    return provideChecked(module, contextProvider.get());
  }

  public static LocationDependencies provideChecked(LocationModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLocationDependencies(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationDependencies get() {
    return provideFromProvider(module, contextProvider);
  }
}
