/*
 * Assembles a BindingsFactory from five parts: the quarantine popup fragment, its
 * PhoneNumberConfirmFeature, a ViewModelTransformer, a NewsListener and a RouteListener.
 * provideInstance resolves the five providers in that order, casts each raw result to its type,
 * and passes them to provideBindingsFactory. That method calls the module's provideBindingsFactory
 * and throws on null. get routes the stored fields through the same path.
 */
package belrevia.feature.quarantine.impl.di;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature;
import belrevia.feature.quarantine.impl.presentation.BindingsFactory;
import belrevia.feature.quarantine.impl.presentation.NewsListener;
import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment;
import belrevia.feature.quarantine.impl.presentation.RouteListener;
import belrevia.feature.quarantine.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuarantineUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private QuarantineUIModule module;

  private Provider fragmentProvider;

  private Provider featureProvider;

  private Provider viewModelTransformerProvider;

  private Provider newsListenerProvider;

  private Provider routeListenerProvider;

  public static BindingsFactory provideInstance(QuarantineUIModule instance,
      Provider fragmentProvider, Provider featureProvider, Provider viewModelTransformerProvider,
      Provider newsListenerProvider, Provider routeListenerProvider) {
    // The casts are needed because the providers are raw. A provider yielding another type fails
    // here with ClassCastException before the module is called.
    return provideBindingsFactory(instance, (QuarantinePopupFragment) fragmentProvider.get(), (PhoneNumberConfirmFeature) featureProvider.get(), (ViewModelTransformer) viewModelTransformerProvider.get(), (NewsListener) newsListenerProvider.get(), (RouteListener) routeListenerProvider.get());
  }

  public static BindingsFactory provideBindingsFactory(QuarantineUIModule instance,
      QuarantinePopupFragment fragment, PhoneNumberConfirmFeature feature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener,
      RouteListener routeListener) {
    // Each call builds a new BindingsFactory, since nothing here stores the result.
    return Preconditions.checkNotNull(instance.provideBindingsFactory(fragment, feature, viewModelTransformer, newsListener, routeListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    return provideInstance(module, fragmentProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider, routeListenerProvider);
  }
}
