/*
 * Produces a DialogsFeature by handing a ChatListRepository and an AdvertisingRepository to
 * DialogsModule.provideDialogsFeature. On the instance path, create() then get(), both providers
 * are read and the module is called again on every get(), so single-instance behaviour comes from
 * the DoubleCheck wrapper in DaggerDialogsComponent. provideInstance() does the same work
 * statically, and provideDialogsFeature() is the shared last step that rejects a null module
 * result.
 */
package com.bratevan.net.di.featuresscope.dialogs;

import com.bratevan.net.features.main.dialogs.DialogsFeature;

import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.chat_list.impl.domain.ChatListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideDialogsFeatureFactory implements Factory<DialogsFeature> {
  private final DialogsModule module;

  private final Provider<ChatListRepository> chatListRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public DialogsModule_ProvideDialogsFeatureFactory(DialogsModule module,
      Provider<ChatListRepository> chatListRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    this.module = module;
    this.chatListRepositoryProvider = chatListRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
  }

  @Override
  public DialogsFeature get() {
    // Providers are read in argument order, chat list repository first; in DaggerDialogsComponent
    // the first is cached and the second re-reads AppComponent.
    return provideDialogsFeature(module, chatListRepositoryProvider.get(), advertisingRepositoryProvider.get());
  }

  public static DialogsModule_ProvideDialogsFeatureFactory create(DialogsModule module,
      Provider<ChatListRepository> chatListRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    return new DialogsModule_ProvideDialogsFeatureFactory(module, chatListRepositoryProvider, advertisingRepositoryProvider);
  }

  /**
   * Gives the same result as get() without needing a factory object.
   */
  public static DialogsFeature provideInstance(DialogsModule module,
      Provider<ChatListRepository> chatListRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    return provideDialogsFeature(module, chatListRepositoryProvider.get(), advertisingRepositoryProvider.get());
  }

  public static DialogsFeature provideDialogsFeature(DialogsModule instance,
      ChatListRepository chatListRepository, AdvertisingRepository advertisingRepository) {
    // A null from the module becomes a NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(instance.provideDialogsFeature(chatListRepository, advertisingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
