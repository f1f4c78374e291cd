/*
 * Builds the gifts screen's injector over a GiftsComponent. initialize turns the gifts component
 * getter and GiftsUIModule's factories into providers, and inject copies a bindings factory and a
 * popup starter into the fragment. The bindings factory is created on the first inject from the
 * module's fragment, the feature, a view model transformer and a news listener, and is then
 * reused.
 */
package com.bratevan.net.di.main.gifts;

import com.bratevan.net.di.featuresscope.gifts.GiftsComponent;
import com.bratevan.net.features.main.gifts.GiftsFeature;
import com.bratevan.net.presentation.main.gifts.BindingsFactory;
import com.bratevan.net.presentation.main.gifts.GiftsFragment;
import com.bratevan.net.presentation.main.gifts.NewsListener;
import com.bratevan.net.presentation.main.gifts.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects GiftsFragment from GiftsUIModule and the gifts feature of GiftsComponent. The fragment's
 * lateinit fields are public on the JVM, so they are set directly.
 */
public final class DaggerGiftsUIComponent implements GiftsUIComponent {
  /**
   * This component is read both by the feature provider made in initialize and directly by inject
   * for the popup starter.
   */
  private final GiftsComponent giftsComponent;

  private Provider<GiftsFragment> fragmentProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerGiftsUIComponent(Builder builder) {
    this.giftsComponent = builder.giftsComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fragment provider is left unwrapped, while the three others are wrapped in DoubleCheck.
   * The bindings factory line comes last because its factory captures the three provider fields as
   * they stand.
   */
  private void initialize(final Builder builder) {
    // A method reference that calls getGiftsFeature on every get and keeps no result.
    Provider<GiftsFeature> featureProvider = giftsComponent::getGiftsFeature;
    this.fragmentProvider = GiftsUIModule_ProvideFragmentFactory.create(builder.giftsUIModule);
    this.viewModelTransformerProvider = DoubleCheck.provider(GiftsUIModule_ViewModelTransformerFactory.create(builder.giftsUIModule));
    this.newsListenerProvider = DoubleCheck.provider(GiftsUIModule_NewsListenerFactory.create(builder.giftsUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(GiftsUIModule_BindingsFactoryFactory.create(builder.giftsUIModule, fragmentProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(GiftsFragment instance) {
    instance.bindingsFactory = bindingsFactoryProvider.get();
    // The popup starter is fetched from the gifts component on each inject; a null return throws
    // NullPointerException.
    instance.popupStarter = Preconditions.checkNotNull(giftsComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private GiftsUIModule giftsUIModule;

    private GiftsComponent giftsComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder giftsUIModule(GiftsUIModule giftsUIModule) {
      this.giftsUIModule = Preconditions.checkNotNull(giftsUIModule);
      return this;
    }

    public Builder giftsComponent(GiftsComponent giftsComponent) {
      this.giftsComponent = Preconditions.checkNotNull(giftsComponent);
      return this;
    }

    /**
     * All three parts must be set: checkBuilderRequirement throws IllegalStateException for the
     * first missing one, and the setters reject null.
     */
    public GiftsUIComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(giftsUIModule, GiftsUIModule.class);
      Preconditions.checkBuilderRequirement(giftsComponent, GiftsComponent.class);
      return new DaggerGiftsUIComponent(this);
    }
  }
}
