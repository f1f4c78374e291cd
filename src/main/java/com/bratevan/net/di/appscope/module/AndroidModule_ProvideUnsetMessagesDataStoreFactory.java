/*
 * Supplies UnsetMessagesDataStore by passing an AppDatabase to the module's
 * provideUnsetMessagesDataStore. This class declares no constructor, so create instantiates it
 * with the implicit no-argument constructor and then assigns both fields itself. get() uses the
 * static proxy and resolves the database on each call.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUnsetMessagesDataStoreFactory implements Factory<UnsetMessagesDataStore> {
  private AndroidModule module;

  private Provider<AppDatabase> databaseProvider;

  public static AndroidModule_ProvideUnsetMessagesDataStoreFactory create(AndroidModule module,
      Provider<AppDatabase> databaseProvider) {
    AndroidModule_ProvideUnsetMessagesDataStoreFactory factory =
        new AndroidModule_ProvideUnsetMessagesDataStoreFactory();
    // Both fields must be set before get() runs, because get() passes them straight to the proxy,
    // which calls methods on each.
    factory.module = module;
    factory.databaseProvider = databaseProvider;
    return factory;
  }

  @Override
  public UnsetMessagesDataStore get() {
    return proxyProvideUnsetMessagesDataStore(module, databaseProvider);
  }

  public static UnsetMessagesDataStore proxyProvideUnsetMessagesDataStore(AndroidModule instance,
      Provider<AppDatabase> databaseProvider) {
    // A null store from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnsetMessagesDataStore(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnsetMessagesDataStore provideUnsetMessagesDataStore(AndroidModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideUnsetMessagesDataStore(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
