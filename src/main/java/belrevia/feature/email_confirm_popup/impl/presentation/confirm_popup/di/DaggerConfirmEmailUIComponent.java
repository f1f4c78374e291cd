/*
 * Wires the confirm-email popup screen by combining a ConfirmEmailUIModule with a
 * ConfirmEmailFeatureComponent and injecting a BindingsFactory into ConfirmEmailFragment. The
 * Builder collects both dependencies and checks that they are present. The constructor runs
 * initialize once to link the providers, and inject then asks the bindings-factory provider for
 * its value. The bindings-factory, transformer and listener providers are wrapped in DoubleCheck,
 * so each component instance creates at most one of each. As a result, repeated inject calls share
 * the same BindingsFactory.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponent;
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.BindingsFactory;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment_MembersInjector;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.NewsListener;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ViewModelTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmEmailUIComponent implements ConfirmEmailUIComponent {
  /**
   * Not memoized: each get() calls module.createFragment. It is read only by the memoized
   * bindings-factory provider, so in practice it is used once per component.
   */
  private ConfirmEmailUIModule_FragmentFactory fragmentProvider;

  /**
   * Adapter that reads the feature from the parent feature component on each get().
   */
  private ConfirmEmailFeatureProvider confirmEmailFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerConfirmEmailUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the four providers passed to the bindings-factory provider must already be
   * assigned, otherwise their fields would still be null when captured.
   */
  private void initialize(final Builder builder) {
    this.fragmentProvider = ConfirmEmailUIModule_FragmentFactory.create(builder.confirmEmailUIModule);
    this.confirmEmailFeatureProvider = new ConfirmEmailFeatureProvider(builder.confirmEmailFeatureComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(ConfirmEmailUIModule_ViewModelTransformerFactory.create(builder.confirmEmailUIModule));
    this.newsListenerProvider = DoubleCheck.provider(ConfirmEmailUIModule_NewsListenerFactory.create(builder.confirmEmailUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(ConfirmEmailUIModule_BindingsFactoryFactory.create(builder.confirmEmailUIModule, fragmentProvider, confirmEmailFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(ConfirmEmailFragment confirmEmailFragment) {
    injectConfirmEmailFragment(confirmEmailFragment);
  }

  private ConfirmEmailFragment injectConfirmEmailFragment(
      ConfirmEmailFragment instance) {
    // The first call here triggers building the BindingsFactory. The fragment it is built with
    // comes from the module's createFragment, not from the instance being injected.
    ConfirmEmailFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConfirmEmailUIModule confirmEmailUIModule;

    private ConfirmEmailFeatureComponent confirmEmailFeatureComponent;

    private Builder() {
    }

    /**
     * Accepts a FragmentModule only to reject null; the value is neither stored nor used.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder featureComponent(ConfirmEmailFeatureComponent confirmEmailFeatureComponent) {
      this.confirmEmailFeatureComponent = Preconditions.checkNotNull(confirmEmailFeatureComponent);
      return this;
    }

    public Builder module(ConfirmEmailUIModule confirmEmailUIModule) {
      this.confirmEmailUIModule = Preconditions.checkNotNull(confirmEmailUIModule);
      return this;
    }

    /**
     * Throws IllegalStateException if module or featureComponent was never set.
     */
    public ConfirmEmailUIComponent build() {
      Preconditions.checkBuilderRequirement(confirmEmailUIModule, ConfirmEmailUIModule.class);
      Preconditions.checkBuilderRequirement(confirmEmailFeatureComponent, ConfirmEmailFeatureComponent.class);
      return new DaggerConfirmEmailUIComponent(this);
    }
  }

  private static class ConfirmEmailFeatureProvider implements Provider<ConfirmEmailFeature> {
    private final ConfirmEmailFeatureComponent confirmEmailFeatureComponent;

    ConfirmEmailFeatureProvider(ConfirmEmailFeatureComponent confirmEmailFeatureComponent) {
      this.confirmEmailFeatureComponent = confirmEmailFeatureComponent;
    }

    @Override
    public ConfirmEmailFeature get() {
      // Throws NullPointerException if the parent component returns a null feature.
      return Preconditions.checkNotNull(confirmEmailFeatureComponent.getConfirmEmailFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
