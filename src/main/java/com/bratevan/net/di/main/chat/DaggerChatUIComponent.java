/*
 * Implements ChatUIComponent, which fills a ChatFragment's BindingsFactory from a ChatUIModule and
 * a parent ChatComponent. Builder collects both and refuses to build without either, and the
 * constructor wires all providers once in initialize. The two features come from ChatComponent
 * through small adapter providers. The module-backed transformers, news listener and bindings
 * factory are wrapped in DoubleCheck, so each is created at most once per component instance.
 * inject then only reads the memoised BindingsFactory and stores it into the fragment.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.di.featuresscope.chat.ChatComponent;
import com.bratevan.net.features.main.chat.ChatFeature;
import com.bratevan.net.features.main.chat.media.ChatMediaFeature;
import com.bratevan.net.presentation.main.chat.BindingsFactory;
import com.bratevan.net.presentation.main.chat.ChatFragment;
import com.bratevan.net.presentation.main.chat.ChatFragment_MembersInjector;
import com.bratevan.net.presentation.main.chat.NewsListener;
import com.bratevan.net.presentation.main.chat.ViewModelTransformer;
import com.bratevan.net.presentation.main.chat.voices.VoicesViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatUIComponent implements ChatUIComponent {
  /**
   * Kept unscoped: the fragment is fetched from the module when the bindings factory is first
   * built and is not stored separately.
   */
  private ChatUIModule_ChatFragmentFactory chatFragmentProvider;

  private ChatFeatureProvider chatFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private ChatMediaFeatureProvider chatMediaFeatureProvider;

  private Provider<VoicesViewModelTransformer> voicesViewModelTransformerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerChatUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.chatFragmentProvider = ChatUIModule_ChatFragmentFactory.create(builder.chatUIModule);
    // These adapters are not memoised here, but because the bindings factory around them is, they
    // are read only when that factory is first built.
    this.chatFeatureProvider = new ChatFeatureProvider(builder.chatComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(ChatUIModule_ViewModelTransformerFactory.create(builder.chatUIModule));
    this.newsListenerProvider = DoubleCheck.provider(ChatUIModule_NewsListenerFactory.create(builder.chatUIModule));
    this.chatMediaFeatureProvider = new ChatMediaFeatureProvider(builder.chatComponent);
    this.voicesViewModelTransformerProvider = DoubleCheck.provider(ChatUIModule_VoicesViewModelTransformerFactory.create(builder.chatUIModule));
    // Must run after every provider it receives has been assigned, because the factory captures
    // these field values when it is created; moving it earlier would hand it nulls. Because of
    // DoubleCheck, the bindings factory, and with it the fragment and features it was given, is
    // fixed after the first inject.
    this.bindingsFactoryProvider = DoubleCheck.provider(ChatUIModule_BindingsFactoryFactory.create(builder.chatUIModule, chatFragmentProvider, chatFeatureProvider, viewModelTransformerProvider, newsListenerProvider, chatMediaFeatureProvider, voicesViewModelTransformerProvider));
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    // The injected fragment is not what the bindings factory was built with; that fragment comes
    // from ChatUIModule.provideFragment. Injecting a second fragment through the same component
    // reuses the same BindingsFactory.
    ChatFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatUIModule chatUIModule;

    private ChatComponent chatComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder chatUIModule(ChatUIModule chatUIModule) {
      this.chatUIModule = Preconditions.checkNotNull(chatUIModule);
      return this;
    }

    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    public ChatUIComponent build() {
      // Both calls throw IllegalStateException naming the missing class when its setter was never
      // called, so build() cannot yield a component with null dependencies.
      Preconditions.checkBuilderRequirement(chatUIModule, ChatUIModule.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      return new DaggerChatUIComponent(this);
    }
  }

  /**
   * Calls ChatComponent.getChatFeature() on every get() and throws NullPointerException on
   * null.
   */
  private static class ChatFeatureProvider implements Provider<ChatFeature> {
    private final ChatComponent chatComponent;

    ChatFeatureProvider(ChatComponent chatComponent) {
      this.chatComponent = chatComponent;
    }

    @Override
    public ChatFeature get() {
      return Preconditions.checkNotNull(chatComponent.getChatFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls ChatComponent.getChatMediaFeature() on every get() and throws NullPointerException
   * on null.
   */
  private static class ChatMediaFeatureProvider implements Provider<ChatMediaFeature> {
    private final ChatComponent chatComponent;

    ChatMediaFeatureProvider(ChatComponent chatComponent) {
      this.chatComponent = chatComponent;
    }

    @Override
    public ChatMediaFeature get() {
      return Preconditions.checkNotNull(chatComponent.getChatMediaFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
