/*
 * Injects the invisible-member dialog fragment's dependencies. The three providers are captured at
 * construction. On each injectMembers call, one value is taken from every provider and written
 * into the fragment's matching field through the public static setters. Those setters can also be
 * called alone, for example to put in a single dependency.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvisibleMemberDialogFragment_MembersInjector implements MembersInjector<InvisibleMemberDialogFragment> {
  private final Provider<InvisibleMemberInteractor> invisibleMemberInteractorProvider;
  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Construction only keeps the providers; no dependency is created yet.
   */
  public InvisibleMemberDialogFragment_MembersInjector(Provider<InvisibleMemberInteractor> invisibleMemberInteractorProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.invisibleMemberInteractorProvider = invisibleMemberInteractorProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public void injectMembers(InvisibleMemberDialogFragment instance) {
    // The interactor goes in first, then the news data source, then the schedulers. Any provider
    // that fails stops the remaining fields from being set.
    injectInteractor(instance, invisibleMemberInteractorProvider.get());
    injectGlobalNewsDataSource(instance, globalNewsDataSourceProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
  }

  /**
   * Direct assignment, so the fragment's field must not be private; whatever is passed, null
   * included, ends up in the field.
   */
  public static void injectInteractor(InvisibleMemberDialogFragment instance, InvisibleMemberInteractor invisibleMemberInteractor) {
    instance.invisibleMemberInteractor = invisibleMemberInteractor;
  }

  public static void injectGlobalNewsDataSource(InvisibleMemberDialogFragment instance, GlobalNewsDataSource globalNewsDataSource) {
    instance.globalNewsDataSource = globalNewsDataSource;
  }

  public static void injectSchedulersProvider(InvisibleMemberDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
