/*
 * Exposes a PopupInternationalDependencies object as a BaseDependencies by passing it through
 * PopupInternationalStoreModule.baseDependencies. get resolves the single dependencies provider,
 * then the proxy method calls the module and rejects null. Nothing is cached, so each get resolves
 * the provider and calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final PopupInternationalStoreModule module;

  /**
   * Source of the feature-specific dependencies object; it is resolved on every get before the
   * module method is called.
   */
  private final Provider<PopupInternationalDependencies> dependenciesProvider;

  public PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory(
      PopupInternationalStoreModule module,
      Provider<PopupInternationalDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory create(
      PopupInternationalStoreModule module,
      Provider<PopupInternationalDependencies> dependenciesProvider) {
    return new PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * If the provider throws, the module method is never reached.
   */
  public static BaseDependencies provideInstance(PopupInternationalStoreModule module,
      Provider<PopupInternationalDependencies> dependenciesProvider) {
    return proxyProvidePopupInternationalDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvidePopupInternationalDependenciesIntoMap(
      PopupInternationalStoreModule instance, PopupInternationalDependencies dependencies) {
    // The module decides what BaseDependencies object to return for the given dependencies. A null
    // result becomes a NullPointerException carrying this message instead of a null binding.
    return Preconditions.checkNotNull(instance.baseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
