package com.bratevan.net.presentation.myprofile.editprofile.gayblock;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class EditGayBlockActivity_MembersInjector {
  private EditGayBlockActivity_MembersInjector() {
  }

  public static void injectInteractor(EditGayBlockActivity instance, EditGayBlockParametersInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulersProvider(EditGayBlockActivity instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
