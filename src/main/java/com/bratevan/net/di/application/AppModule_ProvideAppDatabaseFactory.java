/*
 * Dagger factory behind the AppDatabase binding: get asks the injected Context provider for a
 * context and passes it to AppModule.provideAppDatabase, whose result must not be null. The static
 * methods let a caller obtain the database from a module and a provider without creating a
 * factory.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import belrevia.core.utils.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideFromProvider(AppModule module, Provider<Context> contextProvider) {
    // The context is fetched on each call, and because nothing is kept here, so is the database;
    // any reuse has to come from outside this class.
    return provideChecked(module, contextProvider.get());
  }

  public static AppDatabase provideChecked(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideFromProvider(module, contextProvider);
  }
}
