/*
 * Static setters, one for each injected field of InnerNotificationService, each storing the given
 * dependency in that field of the given instance; the private constructor leaves the class without
 * instances.
 */
package com.bratevan.net.presentation.innernotifications;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class InnerNotificationService_MembersInjector {
  private InnerNotificationService_MembersInjector() {
  }

  /**
   * The interactor is what startPolling and publishNews call, so it has to be in place before the
   * service is bound.
   */
  public static void injectInteractor(InnerNotificationService instance, InnerNotificationsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectGlobalNewsDataSource(InnerNotificationService instance, GlobalNewsDataSource globalNewsDataSource) {
    instance.globalNewsDataSource = globalNewsDataSource;
  }

  public static void injectSchedulersProvider(InnerNotificationService instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
