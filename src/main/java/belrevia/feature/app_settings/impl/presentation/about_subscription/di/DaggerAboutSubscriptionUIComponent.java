/*
 * Injects a BindingsFactory into AboutSubscriptionFragment instances, using an
 * AboutSubscriptionUIModule and an AboutSubscriptionFeatureComponent set through the Builder.
 * initialize wires five providers once. The fragment and feature providers stay unscoped. The
 * transformer, news listener and bindings-factory providers are wrapped in DoubleCheck, so each
 * object is created at most once per component. The first inject call builds the BindingsFactory
 * from the other four providers, and later calls receive that same object.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di;

import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature;
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureComponent;
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment;
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment_MembersInjector;
import belrevia.feature.app_settings.impl.presentation.about_subscription.BindingsFactory;
import belrevia.feature.app_settings.impl.presentation.about_subscription.NewsListener;
import belrevia.feature.app_settings.impl.presentation.about_subscription.ViewModelTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutSubscriptionUIComponent implements AboutSubscriptionUIComponent {
  private AboutSubscriptionUIModule_FragmentFactory fragmentProvider;

  /**
   * Forwards to featureComponent.getFeature on each get, so reuse of the feature depends on that
   * component's own caching.
   */
  private AboutSubscriptionFeatureProvider aboutSubscriptionFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> provideBindingsFactoryProvider;

  private DaggerAboutSubscriptionUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the bindings-factory provider takes the four providers created above it, so
   * they must be assigned before it is built.
   */
  private void initialize(final Builder builder) {
    this.fragmentProvider = AboutSubscriptionUIModule_FragmentFactory.create(builder.module);
    this.aboutSubscriptionFeatureProvider = new AboutSubscriptionFeatureProvider(builder.featureComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(AboutSubscriptionUIModule_ViewModelTransformerFactory.create(builder.module));
    // Wrapped so that the module's createNewsListener runs at most once for this component.
    this.newsListenerProvider = DoubleCheck.provider(AboutSubscriptionUIModule_NewsListenerFactory.create(builder.module));
    // Because of DoubleCheck, the fragment, feature, transformer and listener are read only once,
    // when the first BindingsFactory is made. Later inject calls reuse that factory, whichever
    // fragment they receive.
    this.provideBindingsFactoryProvider = DoubleCheck.provider(AboutSubscriptionUIModule_BindingsFactoryFactory.create(builder.module, fragmentProvider, aboutSubscriptionFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  private AboutSubscriptionFragment injectAboutSubscriptionFragment(AboutSubscriptionFragment instance) {
    // The first call here is what triggers construction of the bindings factory and all of its
    // inputs; a provider failure surfaces here rather than in build.
    AboutSubscriptionFragment_MembersInjector.injectBindingsFactory(instance, provideBindingsFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutSubscriptionFragment fragment) {
    injectAboutSubscriptionFragment(fragment);
  }

  public static final class Builder {
    private AboutSubscriptionUIModule module;

    private AboutSubscriptionFeatureComponent featureComponent;

    private Builder() {
    }

    public Builder module(AboutSubscriptionUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder featureComponent(AboutSubscriptionFeatureComponent featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public AboutSubscriptionUIComponent build() {
      // Both module and featureComponent must be set; otherwise build throws IllegalStateException
      // naming the missing type.
      Preconditions.checkBuilderRequirement(module, AboutSubscriptionUIModule.class);
      Preconditions.checkBuilderRequirement(featureComponent, AboutSubscriptionFeatureComponent.class);
      return new DaggerAboutSubscriptionUIComponent(this);
    }
  }

  private static class AboutSubscriptionFeatureProvider implements Provider<AboutSubscriptionFeature> {
    private final AboutSubscriptionFeatureComponent featureComponent;

    AboutSubscriptionFeatureProvider(AboutSubscriptionFeatureComponent featureComponent) {
      this.featureComponent = featureComponent;
    }

    @Override
    public AboutSubscriptionFeature get() {
      // A null feature becomes a NullPointerException at resolution time, which happens inside the
      // first inject call.
      return Preconditions.checkNotNull(featureComponent.getFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
