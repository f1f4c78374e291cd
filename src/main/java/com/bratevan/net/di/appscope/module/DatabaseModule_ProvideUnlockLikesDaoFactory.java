/*
 * Obtains an UnlockLikesDao from an AppDatabase by calling provideUnlockLikesDao on the stored
 * DatabaseModule. get goes through provideInstance, which asks the database provider once, to
 * proxyProvideUnlockLikesDao, which makes the module call and rejects a null result.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUnlockLikesDaoFactory implements Factory<UnlockLikesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideUnlockLikesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnlockLikesDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static DatabaseModule_ProvideUnlockLikesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUnlockLikesDaoFactory(module, databaseProvider);
  }

  public static UnlockLikesDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database provider is asked on every get; whether the same AppDatabase comes back each
    // time is up to that provider.
    return proxyProvideUnlockLikesDao(module, databaseProvider.get());
  }

  public static UnlockLikesDao proxyProvideUnlockLikesDao(DatabaseModule instance,
      AppDatabase database) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnlockLikesDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
