/*
 * Supplies SearchFilterData by resolving a Context from its provider and passing it to
 * UserModule.createSearchFilterData. Each get() repeats both the resolution and the module call,
 * and a null result from the module raises a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.my_profile_api.domain.old.SearchFilterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSearchFilterDataFactory implements Factory<SearchFilterData> {
  private UserModule module;

  private Provider<Context> contextProvider;

  public UserModule_ProvideSearchFilterDataFactory(UserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserModule_ProvideSearchFilterDataFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvideSearchFilterDataFactory(module, contextProvider);
  }

  @Override
  public SearchFilterData get() {
    return provideInstance(module, contextProvider);
  }

  public static SearchFilterData provideInstance(UserModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved here, at call time, not in the constructor. The provider therefore
    // only has to deliver a Context when get() runs, not when the factory is built.
    return proxyProvideSearchFilterData(module, contextProvider.get());
  }

  public static SearchFilterData proxyProvideSearchFilterData(UserModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createSearchFilterData(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
