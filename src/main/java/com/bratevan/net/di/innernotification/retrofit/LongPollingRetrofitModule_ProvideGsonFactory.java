/*
 * Exposes LongPollingRetrofitModule.provideGson to Dagger without dependencies, so get only runs
 * the module method through a null check. provideGson builds a new Gson on every call, so each get
 * returns a separate instance with the Date and String adapters registered.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LongPollingRetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final LongPollingRetrofitModule module;

  public LongPollingRetrofitModule_ProvideGsonFactory(LongPollingRetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }

  public static LongPollingRetrofitModule_ProvideGsonFactory create(
      LongPollingRetrofitModule module) {
    return new LongPollingRetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(LongPollingRetrofitModule instance) {
    // proxyProvideGson is what get uses; it and provideGson below do identical work.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Gson provideGson(LongPollingRetrofitModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
