/*
 * Fills the three dependency fields of a send-gift dialog fragment. Each field has its own
 * provider, and one value is fetched from each provider per call to injectMembers. The static
 * inject methods assign a single field directly. They can be used on their own, and injectMembers
 * itself goes through them. Because the fields are written directly, they must be reachable from
 * this package.
 */
package com.bratevan.net.ui.fragments.main;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGiftDialogFragment_MembersInjector implements MembersInjector<SendGiftDialogFragment> {
  private final Provider<SendingGiftInteractor> sendingGiftInteractorProvider;
  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public SendGiftDialogFragment_MembersInjector(Provider<SendingGiftInteractor> sendingGiftInteractorProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.sendingGiftInteractorProvider = sendingGiftInteractorProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public void injectMembers(SendGiftDialogFragment instance) {
    // Each call fetches fresh values from the providers, in this order: interactor, news data
    // source, schedulers. Whether a provider hands back the same object again depends on its
    // binding.
    injectInteractor(instance, sendingGiftInteractorProvider.get());
    injectGlobalNewsDataSource(instance, globalNewsDataSourceProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectInteractor(SendGiftDialogFragment instance, SendingGiftInteractor sendingGiftInteractor) {
    instance.sendingGiftInteractor = sendingGiftInteractor;
  }

  public static void injectGlobalNewsDataSource(SendGiftDialogFragment instance, GlobalNewsDataSource globalNewsDataSource) {
    instance.globalNewsDataSource = globalNewsDataSource;
  }

  public static void injectSchedulersProvider(SendGiftDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
