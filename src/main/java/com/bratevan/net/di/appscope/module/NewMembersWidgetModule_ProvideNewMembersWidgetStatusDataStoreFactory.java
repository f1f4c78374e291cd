/*
 * Creates the DataStore of NewMembersWidgetStatus from an Android Context: get() reads the Context
 * from its provider and passes it to the module's provideFavoritesWidgetStatusDataStore, rejecting
 * a null result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import androidx.datastore.core.DataStore;

import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory implements Factory<DataStore<NewMembersWidgetStatus>> {
  private final NewMembersWidgetModule module;

  private final Provider<Context> contextProvider;

  public NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory(
      NewMembersWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<NewMembersWidgetStatus> get() {
    // This class caches nothing; each get() reads the Context and calls the module method again.
    return provideFromProvider(module, contextProvider);
  }

  public static NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory create(
      NewMembersWidgetModule module, Provider<Context> contextProvider) {
    return new NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory(module, contextProvider);
  }

  public static DataStore<NewMembersWidgetStatus> provideFromProvider(NewMembersWidgetModule module,
      Provider<Context> contextProvider) {
    // If the Context provider throws, the module is not called; a null Context is passed on
    // unchecked.
    return provideChecked(module, contextProvider.get());
  }

  public static DataStore<NewMembersWidgetStatus> provideChecked(NewMembersWidgetModule module,
      Context context) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(module.provideFavoritesWidgetStatusDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
