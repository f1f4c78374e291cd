/*
 * Injects a BindingsFactory into AboutMemberFragment instances, using an AboutMemberUIModule and
 * an AboutMemberFeatureComponent supplied through the Builder. initialize wires four providers
 * once. The fragment and feature providers are unscoped. The transformer and bindings-factory
 * providers are wrapped in DoubleCheck, so each object is created at most once per component. The
 * first inject call builds the BindingsFactory, and every later call receives that same object.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di;

import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature;
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureComponent;
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment;
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment_MembersInjector;
import belrevia.feature.app_settings.impl.presentation.about_member.BindingsFactory;
import belrevia.feature.app_settings.impl.presentation.about_member.ViewModelTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutMemberUIComponent implements AboutMemberUIComponent {
  private AboutMemberUIModule_FragmentFactory fragmentProvider;

  private AboutMemberFeatureProvider aboutMemberFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<BindingsFactory> provideBindingsFactoryProvider;

  private DaggerAboutMemberUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the bindings-factory provider takes the three providers created above it as
   * arguments, so they must exist before it is built.
   */
  private void initialize(final Builder builder) {
    this.fragmentProvider = AboutMemberUIModule_FragmentFactory.create(builder.module);
    // Reads the feature from featureComponent on each get, so any caching belongs to that
    // component.
    this.aboutMemberFeatureProvider = new AboutMemberFeatureProvider(builder.featureComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(AboutMemberUIModule_ViewModelTransformerFactory.create(builder.module));
    // Because of DoubleCheck, the fragment, feature and transformer are read only once, when the
    // first BindingsFactory is made. Later inject calls reuse that factory, whichever fragment
    // they receive.
    this.provideBindingsFactoryProvider = DoubleCheck.provider(AboutMemberUIModule_BindingsFactoryFactory.create(builder.module, fragmentProvider, aboutMemberFeatureProvider, viewModelTransformerProvider));
  }

  private AboutMemberFragment injectAboutMemberFragment(AboutMemberFragment instance) {
    // The first call here triggers the only construction of the bindings factory and all of its
    // inputs.
    AboutMemberFragment_MembersInjector.injectBindingsFactory(instance, provideBindingsFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutMemberFragment fragment) {
    injectAboutMemberFragment(fragment);
  }

  public static final class Builder {
    private AboutMemberUIModule module;

    private AboutMemberFeatureComponent featureComponent;

    private Builder() {
    }

    public Builder module(AboutMemberUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder featureComponent(AboutMemberFeatureComponent featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    public AboutMemberUIComponent build() {
      Preconditions.checkBuilderRequirement(module, AboutMemberUIModule.class);
      // Both module and featureComponent must be set; otherwise build throws IllegalStateException
      // naming the missing type.
      Preconditions.checkBuilderRequirement(featureComponent, AboutMemberFeatureComponent.class);
      return new DaggerAboutMemberUIComponent(this);
    }
  }

  private static class AboutMemberFeatureProvider implements Provider<AboutMemberFeature> {
    private final AboutMemberFeatureComponent featureComponent;

    AboutMemberFeatureProvider(AboutMemberFeatureComponent featureComponent) {
      this.featureComponent = featureComponent;
    }

    @Override
    public AboutMemberFeature get() {
      // A null feature becomes a NullPointerException when it is resolved, which happens inside
      // the first inject call rather than at build time.
      return Preconditions.checkNotNull(featureComponent.getFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
