/*
 * Builds the object graph that gives a HelpFragment its BindingsFactory. A Builder collects a
 * HelpUIModule and a HelpComponent, and build refuses to proceed unless both are set. The
 * constructor then wires the providers in dependency order. The fragment and feature providers
 * come first, then the memoized transformer and listener providers, then a memoized
 * BindingsFactory provider fed by all four. inject takes that one BindingsFactory and sets it on
 * the fragment through the members injector, so every fragment injected by one component instance
 * receives the same BindingsFactory object.
 */
package com.bratevan.net.di.main.help;

import com.bratevan.net.di.featuresscope.help.HelpComponent;
import com.bratevan.net.features.main.help.HelpFeature;
import com.bratevan.net.presentation.main.help.BindingsFactory;
import com.bratevan.net.presentation.main.help.HelpFragment;
import com.bratevan.net.presentation.main.help.HelpFragment_MembersInjector;
import com.bratevan.net.presentation.main.help.NewsListener;
import com.bratevan.net.presentation.main.help.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpUIComponent implements HelpUIComponent {
  /**
   * Unscoped: each get calls the module's provideFragment again. It is read only while the
   * memoized BindingsFactory is first built, so it is called at most once per component.
   */
  private HelpUIModule_HelpFragmentFactory helpFragmentFactory;

  private HelpFeatureProvider helpFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four providers must be assigned before the BindingsFactory factory is created. That
   * factory captures the field values at creation, and any field not yet assigned would be
   * captured as null.
   */
  private void initialize(final Builder builder) {
    this.helpFragmentFactory = HelpUIModule_HelpFragmentFactory.create(builder.helpUIModule);
    // Not memoized, so each get asks the HelpComponent for its feature anew.
    this.helpFeatureProvider = new HelpFeatureProvider(builder.helpComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(HelpUIModule_ViewModelTransformerFactory.create(builder.helpUIModule));
    this.newsListenerProvider = DoubleCheck.provider(HelpUIModule_NewsListenerFactory.create(builder.helpUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(HelpUIModule_BindingsFactoryFactory.create(builder.helpUIModule, helpFragmentFactory, helpFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  private HelpFragment injectFragment(HelpFragment instance) {
    // The first call builds the BindingsFactory and pulls the fragment, feature, transformer and
    // listener. Later calls, even for other fragments, reuse that first object.
    HelpFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(HelpFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerHelpUIComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HelpUIModule helpUIModule;

    private HelpComponent helpComponent;

    private Builder() {
    }

    public HelpUIComponent build() {
      // Either requirement left unset makes build throw IllegalStateException before any provider
      // is wired.
      Preconditions.checkBuilderRequirement(helpUIModule, com.bratevan.net.di.main.help.HelpUIModule.class);
      Preconditions.checkBuilderRequirement(helpComponent, com.bratevan.net.di.featuresscope.help.HelpComponent.class);
      return new DaggerHelpUIComponent(this);
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setHelpComponent(HelpComponent helpComponent) {
      this.helpComponent = Preconditions.checkNotNull(helpComponent);
      return this;
    }

    public Builder setHelpUIModule(HelpUIModule helpUIModule) {
      this.helpUIModule = Preconditions.checkNotNull(helpUIModule);
      return this;
    }
  }

  /**
   * Adapts the parent HelpComponent to a Provider, so the BindingsFactory factory can take the
   * feature like any other dependency.
   */
  private static class HelpFeatureProvider implements Provider<HelpFeature> {
    private final HelpComponent helpComponent;

    HelpFeatureProvider(HelpComponent helpComponent) {
      this.helpComponent = helpComponent;
    }

    @Override
    public HelpFeature get() {
      // A null from getHelpFeature becomes a NullPointerException with this message instead of
      // reaching the module.
      return Preconditions.checkNotNull(helpComponent.getHelpFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
