/*
 * Supplies the AppDatabase by resolving a Context and passing it to
 * AndroidModule.provideAppDatabase. get() calls provideFromProvider, which obtains the Context and
 * hands it to provideChecked, where a null database causes a NullPointerException. This class
 * keeps no database of its own, so each get() asks the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.utils.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AndroidModule module;

  /**
   * Resolved on every get() call, before the module is invoked.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAppDatabaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvideAppDatabaseFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideFromProvider(AndroidModule instance,
      Provider<Context> contextProvider) {
    return provideChecked(instance, contextProvider.get());
  }

  public static AppDatabase provideChecked(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideFromProvider(module, contextProvider);
  }
}
