/*
 * Adapts the MainModule method checkVersionDataSource into a Dagger Factory: get() takes a
 * MemberApiService from its provider and passes it to the module, rejecting a null result. It does
 * not cache; DaggerMainComponent adds caching by wrapping it in DoubleCheck.
 */
package com.bratevan.net.impl.di;

import com.bratevan.net.api.domain.CheckVersionDataSource;

import belrevia.core.network.api.member.MemberApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCheckVersionDataSourceFactory implements Factory<CheckVersionDataSource> {
  private final MainModule module;

  private final Provider<MemberApiService> memberApiServiceProvider;

  public MainModule_ProvideCheckVersionDataSourceFactory(MainModule module,
      Provider<MemberApiService> memberApiServiceProvider) {
    this.module = module;
    this.memberApiServiceProvider = memberApiServiceProvider;
  }

  @Override
  public CheckVersionDataSource get() {
    return provideInstance(module, memberApiServiceProvider);
  }

  public static MainModule_ProvideCheckVersionDataSourceFactory create(MainModule module,
      Provider<MemberApiService> memberApiServiceProvider) {
    return new MainModule_ProvideCheckVersionDataSourceFactory(module, memberApiServiceProvider);
  }

  public static CheckVersionDataSource provideInstance(MainModule module,
      Provider<MemberApiService> memberApiServiceProvider) {
    // Reads the provider once per call, so each uncached get() requests MemberApiService again.
    return provideCheckVersionDataSource(module, memberApiServiceProvider.get());
  }

  public static CheckVersionDataSource provideCheckVersionDataSource(MainModule instance,
      MemberApiService memberApiService) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.checkVersionDataSource(memberApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
