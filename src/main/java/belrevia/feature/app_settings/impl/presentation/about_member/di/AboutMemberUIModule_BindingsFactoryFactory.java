/*
 * Produces a BindingsFactory by calling the module's provideBindingsFactory with a fragment, an
 * AboutMemberFeature and a ViewModelTransformer. Both the instance path (get) and the static path
 * (provideBindingsFactory) resolve the three providers and pass the values to
 * proxyProvideBindingsFactory, which rejects a null result. This factory keeps no result, so any
 * reuse depends on whatever wraps it.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di;

import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature;
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment;
import belrevia.feature.app_settings.impl.presentation.about_member.BindingsFactory;
import belrevia.feature.app_settings.impl.presentation.about_member.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutMemberUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final AboutMemberUIModule module;

  private final Provider<AboutMemberFragment> fragmentProvider;

  private final Provider<AboutMemberFeature> aboutMemberFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  public AboutMemberUIModule_BindingsFactoryFactory(AboutMemberUIModule module,
      Provider<AboutMemberFragment> fragmentProvider,
      Provider<AboutMemberFeature> aboutMemberFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.aboutMemberFeatureProvider = aboutMemberFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
  }

  /**
   * Does the same as the constructor, so callers can create the factory in one static call.
   */
  public static AboutMemberUIModule_BindingsFactoryFactory create(AboutMemberUIModule module,
      Provider<AboutMemberFragment> fragmentProvider,
      Provider<AboutMemberFeature> aboutMemberFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider) {
    return new AboutMemberUIModule_BindingsFactoryFactory(module, fragmentProvider, aboutMemberFeatureProvider, viewModelTransformerProvider);
  }

  /**
   * Calls get on each provider in argument order: fragment, then feature, then transformer. An
   * exception from any of them stops the rest, and the module is not called.
   */
  public static BindingsFactory provideBindingsFactory(AboutMemberUIModule module,
      Provider<AboutMemberFragment> fragmentProvider,
      Provider<AboutMemberFeature> aboutMemberFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider) {
    return proxyProvideBindingsFactory(module, fragmentProvider.get(), aboutMemberFeatureProvider.get(), viewModelTransformerProvider.get());
  }

  /**
   * Takes ready values rather than providers, so a caller that already holds all three objects
   * skips provider lookup.
   */
  public static BindingsFactory proxyProvideBindingsFactory(AboutMemberUIModule instance,
      AboutMemberFragment fragment, AboutMemberFeature aboutMemberFeature,
      ViewModelTransformer viewModelTransformer) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, aboutMemberFeature, viewModelTransformer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    // Builds a new BindingsFactory on every call.
    return provideBindingsFactory(module, fragmentProvider, aboutMemberFeatureProvider, viewModelTransformerProvider);
  }
}
