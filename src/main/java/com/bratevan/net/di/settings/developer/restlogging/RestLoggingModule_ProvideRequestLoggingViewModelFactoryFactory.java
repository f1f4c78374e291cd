/*
 * Supplies a RequestLoggingViewModelFactory built by
 * RestLoggingModule.createRequestLoggingViewModelFactory from a RequestLoggingInteractor and a
 * SchedulersProvider. A call to get() flows through provideInstance, which resolves both
 * providers, to proxyProvideRequestLoggingViewModelFactory. The factory stores only its inputs, so
 * each get() calls the module again.
 */
package com.bratevan.net.di.settings.developer.restlogging;

import com.bratevan.net.business.settings.developer.restlogging.RequestLoggingInteractor;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingViewModelFactory;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory implements Factory<RequestLoggingViewModelFactory> {
  private final RestLoggingModule module;

  /**
   * This is held as a Provider so the interactor is obtained lazily on each get(), not when this
   * factory is constructed.
   */
  private final Provider<RequestLoggingInteractor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory(RestLoggingModule module,
      Provider<RequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RequestLoggingViewModelFactory get() {
    return provideInstance(module, interactorProvider, schedulersProvider);
  }

  /**
   * create is a static shortcut equivalent to calling the constructor with the same arguments.
   */
  public static RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory create(
      RestLoggingModule module, Provider<RequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RestLoggingModule_ProvideRequestLoggingViewModelFactoryFactory(module, interactorProvider, schedulersProvider);
  }

  public static RequestLoggingViewModelFactory provideInstance(RestLoggingModule module,
      Provider<RequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The interactor is resolved before the schedulers provider, in Java's left-to-right argument
    // order.
    return proxyProvideRequestLoggingViewModelFactory(module, interactorProvider.get(), schedulersProvider.get());
  }

  public static RequestLoggingViewModelFactory proxyProvideRequestLoggingViewModelFactory(
      RestLoggingModule instance, RequestLoggingInteractor interactor,
      SchedulersProvider schedulersProvider) {
    // A null from createRequestLoggingViewModelFactory makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createRequestLoggingViewModelFactory(interactor, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
