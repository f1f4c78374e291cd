/*
 * Assembles the chat screen's BindingsFactory from six inputs: a ChatFragment, the chat and chat
 * media features, two view-model transformers and a news listener. All six are forwarded to
 * ChatUIModule.provideBindingsFactory. get() goes through provideInstance, which resolves every
 * provider exactly once in parameter order. It then goes through proxyProvideBindingsFactory,
 * which calls the module and rejects a null result. The factory itself caches nothing.
 * DaggerChatUIComponent wraps it in DoubleCheck, so there the module runs only for the first
 * request.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.features.main.chat.ChatFeature;
import com.bratevan.net.features.main.chat.media.ChatMediaFeature;
import com.bratevan.net.presentation.main.chat.BindingsFactory;
import com.bratevan.net.presentation.main.chat.ChatFragment;
import com.bratevan.net.presentation.main.chat.NewsListener;
import com.bratevan.net.presentation.main.chat.ViewModelTransformer;
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final ChatUIModule module;

  /**
   * Yields the fragment handed to the bindings factory; whichever ChatFragment this returns is the
   * one the bindings are built for.
   */
  private final Provider<ChatFragment> chatFragmentProvider;

  private final Provider<ChatFeature> chatFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  private final Provider<ChatMediaFeature> mediaFeatureProvider;

  private final Provider<VoicesViewModelTransformer> voicesViewModelTransformerProvider;

  public ChatUIModule_BindingsFactoryFactory(ChatUIModule module,
      Provider<ChatFragment> chatFragmentProvider, Provider<ChatFeature> chatFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider,
      Provider<ChatMediaFeature> mediaFeatureProvider,
      Provider<VoicesViewModelTransformer> voicesViewModelTransformerProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
    this.chatFeatureProvider = chatFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
    this.mediaFeatureProvider = mediaFeatureProvider;
    this.voicesViewModelTransformerProvider = voicesViewModelTransformerProvider;
  }

  @Override
  public BindingsFactory get() {
    // Passes the stored providers rather than their values, leaving resolution to provideInstance
    // on each call.
    return provideInstance(module, chatFragmentProvider, chatFeatureProvider, viewModelTransformerProvider, newsListenerProvider, mediaFeatureProvider, voicesViewModelTransformerProvider);
  }

  public static ChatUIModule_BindingsFactoryFactory create(ChatUIModule module,
      Provider<ChatFragment> chatFragmentProvider, Provider<ChatFeature> chatFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider,
      Provider<ChatMediaFeature> mediaFeatureProvider,
      Provider<VoicesViewModelTransformer> voicesViewModelTransformerProvider) {
    return new ChatUIModule_BindingsFactoryFactory(module, chatFragmentProvider, chatFeatureProvider, viewModelTransformerProvider, newsListenerProvider, mediaFeatureProvider, voicesViewModelTransformerProvider);
  }

  public static BindingsFactory provideInstance(ChatUIModule module,
      Provider<ChatFragment> chatFragmentProvider, Provider<ChatFeature> chatFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider,
      Provider<ChatMediaFeature> mediaFeatureProvider,
      Provider<VoicesViewModelTransformer> voicesViewModelTransformerProvider) {
    // Provider calls happen left to right: fragment, chat feature, view-model transformer, news
    // listener, media feature, voices transformer. If one throws, later providers are not queried
    // and no BindingsFactory is created.
    return proxyProvideBindingsFactory(module, chatFragmentProvider.get(), chatFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get(), mediaFeatureProvider.get(), voicesViewModelTransformerProvider.get());
  }

  public static BindingsFactory proxyProvideBindingsFactory(ChatUIModule instance,
      ChatFragment fragment, ChatFeature chatFeature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener,
      ChatMediaFeature mediaFeature, VoicesViewModelTransformer voicesViewModelTransformer) {
    // The module receives plain instances, so it never sees the providers and cannot delay or
    // repeat their lookup. A null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, chatFeature, viewModelTransformer, newsListener, mediaFeature, voicesViewModelTransformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
