/*
 * Sets the interactor and schedulersProvider fields of a ChangeAppLocaleActivity directly, one
 * static method per field. Each method assigns whatever it is given, null included, and the two
 * can be called in either order.
 */
package com.bratevan.net.presentation.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;

public final class ChangeAppLocaleActivity_MembersInjector
{
  public static void injectInteractor(ChangeAppLocaleActivity instance, ChangeAppLocaleInteractor interactor)
  {
    instance.interactor = interactor;
  }
  
  public static void injectSchedulersProvider(ChangeAppLocaleActivity instance, SchedulersProvider schedulersProvider)
  {
    instance.schedulersProvider = schedulersProvider;
  }
}
