/*
 * Builds the object graph that gives a NewInquiryFragment its BindingsFactory. A Builder collects
 * a NewInquiryUIModule and a NewInquiryComponent, and build checks that both are present. The
 * constructor wires the providers so that each one exists before anything that depends on it. The
 * fragment and feature providers come first, then memoized transformer and listener providers, and
 * last a memoized BindingsFactory provider that combines all four. inject pulls that
 * BindingsFactory and sets it on the fragment through the members injector.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent;
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature;
import com.bratevan.net.presentation.main.help.inquiry.BindingsFactory;
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment;
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment_MembersInjector;
import com.bratevan.net.presentation.main.help.inquiry.NewsListener;
import com.bratevan.net.presentation.main.help.inquiry.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewInquiryUIComponent implements NewInquiryUIComponent {
  /**
   * Calls the module's getFragment on each get. Only the memoized BindingsFactory reads it, so in
   * practice it runs once per component.
   */
  private NewInquiryUIModule_NewInquiryFragmentFactory newInquiryFragmentFactory;

  private NewInquiryFeatureProvider newInquiryFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The last line depends on the four fields above it. Moving it earlier would hand the
   * BindingsFactory factory null providers, and that would fail only later, when the factory's get
   * runs.
   */
  private void initialize(final Builder builder) {
    this.newInquiryFragmentFactory = NewInquiryUIModule_NewInquiryFragmentFactory.create(builder.newInquiryUIModule);
    this.newInquiryFeatureProvider = new NewInquiryFeatureProvider(builder.newInquiryComponent);
    // DoubleCheck memoizes: the first get calls the module, and later gets return the same
    // transformer. The same holds for the listener and BindingsFactory providers below.
    this.viewModelTransformerProvider = DoubleCheck.provider(NewInquiryUIModule_ViewModelTransformerFactory.create(builder.newInquiryUIModule));
    this.newsListenerProvider = DoubleCheck.provider(NewInquiryUIModule_NewsListenerFactory.create(builder.newInquiryUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(NewInquiryUIModule_BindingsFactoryFactory.create(builder.newInquiryUIModule, newInquiryFragmentFactory, newInquiryFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  private NewInquiryFragment injectFragment(NewInquiryFragment instance) {
    // Two fragments injected by the same component instance receive the same BindingsFactory. That
    // object was built against the fragment the module supplied on the first call.
    NewInquiryFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(NewInquiryFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerNewInquiryUIComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private NewInquiryUIModule newInquiryUIModule;

    private NewInquiryComponent newInquiryComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was not called.
     */
    public NewInquiryUIComponent build() {
      Preconditions.checkBuilderRequirement(newInquiryUIModule, com.bratevan.net.di.main.help.newinquiry.NewInquiryUIModule.class);
      Preconditions.checkBuilderRequirement(newInquiryComponent, com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent.class);
      return new DaggerNewInquiryUIComponent(this);
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setNewInquiryComponent(NewInquiryComponent newInquiryComponent) {
      this.newInquiryComponent = Preconditions.checkNotNull(newInquiryComponent);
      return this;
    }

    public Builder setNewInquiryUIModule(NewInquiryUIModule newInquiryUIModule) {
      this.newInquiryUIModule = Preconditions.checkNotNull(newInquiryUIModule);
      return this;
    }
  }

  /**
   * Exposes the NewInquiryComponent's feature as a Provider, without caching. Each get asks the
   * component again.
   */
  private static class NewInquiryFeatureProvider implements Provider<NewInquiryFeature> {
    private final NewInquiryComponent newInquiryComponent;

    NewInquiryFeatureProvider(NewInquiryComponent newInquiryComponent) {
      this.newInquiryComponent = newInquiryComponent;
    }

    @Override
    public NewInquiryFeature get() {
      // A null feature stops here with NullPointerException rather than being passed on to
      // createBindingsFactory.
      return Preconditions.checkNotNull(newInquiryComponent.getNewInquiryFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
