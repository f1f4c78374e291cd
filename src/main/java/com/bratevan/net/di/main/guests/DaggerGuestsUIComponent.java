/*
 * Wires the guests screen's providers once per component and then serves inject calls from them.
 * The Builder takes three inputs, the constructor keeps GuestsComponent and calls initialize, and
 * inject sets the fragment's four fields. The view model transformer, news listener and bindings
 * factory sit behind DoubleCheck, so repeated inject calls on one component get the same
 * instances. Popup starter, app routing and promo router are asked of GuestsComponent again on
 * every inject and must not be null.
 */
package com.bratevan.net.di.main.guests;

import com.bratevan.net.di.featuresscope.guests.GuestsComponent;
import com.bratevan.net.features.main.guests.GuestsFeature;
import com.bratevan.net.presentation.main.guests.BindingsFactory;
import com.bratevan.net.presentation.main.guests.GuestsFragment;
import com.bratevan.net.presentation.main.guests.NewsListener;
import com.bratevan.net.presentation.main.guests.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects GuestsFragment from GuestsUIModule and the guests feature of GuestsComponent. The fragment's
 * lateinit fields are public on the JVM, so they are set directly.
 */
public final class DaggerGuestsUIComponent implements GuestsUIComponent {
  private final GuestsComponent guestsComponent;

  private Provider<GuestsFragment> fragmentProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerGuestsUIComponent(Builder builder) {
    this.guestsComponent = builder.guestsComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A method reference, so getGuestsFeature runs each time this provider is asked rather than
    // once here.
    Provider<GuestsFeature> featureProvider = guestsComponent::getGuestsFeature;
    // Not wrapped in DoubleCheck, and read only by the bindings factory, which is itself cached.
    this.fragmentProvider = GuestsUIModule_ProvideFragmentFactory.create(builder.guestsUIModule);
    this.viewModelTransformerProvider = DoubleCheck.provider(GuestsUIModule_ViewModelTransformerFactory.create(builder.guestsUIModule));
    this.newsListenerProvider = DoubleCheck.provider(GuestsUIModule_NewsListenerFactory.create(builder.guestsUIModule));
    // Wired last because it needs the four providers above; once its first get succeeds,
    // DoubleCheck returns that same BindingsFactory for the life of the component.
    this.bindingsFactoryProvider = DoubleCheck.provider(GuestsUIModule_BindingsFactoryFactory.create(builder.guestsUIModule, fragmentProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(GuestsFragment instance) {
    // On the first inject this triggers createBindingsFactory, which resolves the fragment,
    // feature, transformer and listener in that order.
    instance.bindingsFactory = bindingsFactoryProvider.get();
    instance.popupStarter = Preconditions.checkNotNull(guestsComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
    instance.appRouting = Preconditions.checkNotNull(guestsComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method");
    instance.promoRouter = Preconditions.checkNotNull(guestsComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private GuestsUIModule guestsUIModule;

    private GuestsComponent guestsComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Each setter rejects null at once with NullPointerException, so build only has to catch
      // setters that were never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder guestsUIModule(GuestsUIModule guestsUIModule) {
      this.guestsUIModule = Preconditions.checkNotNull(guestsUIModule);
      return this;
    }

    public Builder guestsComponent(GuestsComponent guestsComponent) {
      this.guestsComponent = Preconditions.checkNotNull(guestsComponent);
      return this;
    }

    public GuestsUIComponent build() {
      // All three inputs must be set; a missing one throws IllegalStateException naming that
      // class.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(guestsUIModule, GuestsUIModule.class);
      Preconditions.checkBuilderRequirement(guestsComponent, GuestsComponent.class);
      return new DaggerGuestsUIComponent(this);
    }
  }
}
