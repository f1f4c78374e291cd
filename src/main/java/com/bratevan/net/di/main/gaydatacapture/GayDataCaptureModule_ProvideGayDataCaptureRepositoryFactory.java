/*
 * Dagger factory that builds a GayDataCaptureRepository through a GayDataCaptureModule from four
 * inputs: the data capture data store, the edit profile API service, a UserCommand and the
 * persistent application data store. get resolves all four providers on every call and passes the
 * values to createRepository. A new repository is therefore requested per call unless the provider
 * is wrapped in a cache. The data store input is the same type the DataStore factory in this
 * package produces.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStore;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.repositories.main.gaydatacapture.GayDataCaptureRepository;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory implements Factory<GayDataCaptureRepository> {
  private final GayDataCaptureModule module;

  private final Provider<GayDataCaptureDataStore> dataStoreProvider;

  private final Provider<EditProfileApiService> apiServiceProvider;

  private final Provider<UserCommand> commandProvider;

  private final Provider<PersistentApplicationDataStore> persistentStoreProvider;

  /**
   * Stores providers only. Nothing is resolved until get, so building this factory creates no
   * dependency.
   */
  public GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory(GayDataCaptureModule module,
      Provider<GayDataCaptureDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider,
      Provider<UserCommand> commandProvider,
      Provider<PersistentApplicationDataStore> persistentStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commandProvider = commandProvider;
    this.persistentStoreProvider = persistentStoreProvider;
  }

  @Override
  public GayDataCaptureRepository get() {
    return provideRepository(module, dataStoreProvider, apiServiceProvider, commandProvider, persistentStoreProvider);
  }

  public static GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory create(GayDataCaptureModule module,
      Provider<GayDataCaptureDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider, Provider<UserCommand> commandProvider,
      Provider<PersistentApplicationDataStore> persistentStoreProvider) {
    return new GayDataCaptureModule_ProvideGayDataCaptureRepositoryFactory(module, dataStoreProvider, apiServiceProvider, commandProvider, persistentStoreProvider);
  }

  /**
   * Resolution order is data store, API service, command, then persistent store. A provider that
   * throws stops the chain before createRepository runs.
   */
  public static GayDataCaptureRepository provideRepository(GayDataCaptureModule instance,
      Provider<GayDataCaptureDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider, Provider<UserCommand> commandProvider,
      Provider<PersistentApplicationDataStore> persistentStoreProvider) {
    return provideNonNullRepository(instance, dataStoreProvider.get(), apiServiceProvider.get(), commandProvider.get(), persistentStoreProvider.get());
  }

  /**
   * Rejects a null repository from the module with NullPointerException and the given message.
   */
  public static GayDataCaptureRepository provideNonNullRepository(GayDataCaptureModule instance,
      GayDataCaptureDataStore dataStore, EditProfileApiService apiService, UserCommand command,
      PersistentApplicationDataStore persistentStore) {
    return Preconditions.checkNotNull(instance.createRepository(dataStore, apiService, command, persistentStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
