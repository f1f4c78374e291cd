/*
 * Produces the ChatListFeatureApi from ChatListFeatureDependencies through
 * AndroidModule.provideChatListFeatureApi. get() sends the module and provider to
 * provideFromProvider, which resolves the dependencies and calls provideChecked, where the module
 * builds the API and a null result throws a NullPointerException. No API is kept between calls.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.chat_list.api.ChatListFeatureApi;
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideChatListFeatureApiFactory implements Factory<ChatListFeatureApi> {
  private AndroidModule module;

  /**
   * This provider is asked again on each get(); whether it returns the same dependencies object
   * depends on the provider.
   */
  private Provider<ChatListFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvideChatListFeatureApiFactory(AndroidModule module,
      Provider<ChatListFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideChatListFeatureApiFactory create(AndroidModule module,
      Provider<ChatListFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideChatListFeatureApiFactory(module, dependenciesProvider);
  }

  public static ChatListFeatureApi provideFromProvider(AndroidModule instance,
      Provider<ChatListFeatureDependencies> dependenciesProvider) {
    return provideChecked(instance, dependenciesProvider.get());
  }

  public static ChatListFeatureApi provideChecked(AndroidModule instance,
      ChatListFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideChatListFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatListFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
