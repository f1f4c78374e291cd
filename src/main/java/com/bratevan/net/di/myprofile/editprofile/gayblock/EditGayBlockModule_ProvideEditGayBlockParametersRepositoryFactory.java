/*
 * Produces the parameters repository from three dependencies: the parameters data store, the
 * edit-profile API service and a UserCommand. All three arrive as providers and are resolved in
 * that order on each get() or provideInstance() call, then passed to the module's
 * provideParametersRepository. The data store type is the one made by the data store factory, and
 * the repository's type is what the parameters interactor factory consumes. A null repository from
 * the module is rejected.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore;
import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockParametersRepository;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory implements Factory<EditGayBlockParametersRepository> {
  private final EditGayBlockModule module;

  private final Provider<EditGayBlockParametersDataStore> dataStoreProvider;

  private final Provider<EditProfileApiService> apiServiceProvider;

  private final Provider<UserCommand> commandProvider;

  public EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory(EditGayBlockModule module,
      Provider<EditGayBlockParametersDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider,
      Provider<UserCommand> commandProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commandProvider = commandProvider;
  }

  @Override
  public EditGayBlockParametersRepository get() {
    // Java evaluates the arguments left to right, so the order is data store, then API service,
    // then command; if one provider throws, the later ones are never resolved.
    return provideRepository(module, dataStoreProvider.get(), apiServiceProvider.get(), commandProvider.get());
  }

  public static EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory create(
      EditGayBlockModule module, Provider<EditGayBlockParametersDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider, Provider<UserCommand> commandProvider) {
    return new EditGayBlockModule_ProvideEditGayBlockParametersRepositoryFactory(module, dataStoreProvider, apiServiceProvider, commandProvider);
  }

  public static EditGayBlockParametersRepository provideInstance(EditGayBlockModule module,
      Provider<EditGayBlockParametersDataStore> dataStoreProvider,
      Provider<EditProfileApiService> apiServiceProvider, Provider<UserCommand> commandProvider) {
    return provideRepository(module, dataStoreProvider.get(), apiServiceProvider.get(), commandProvider.get());
  }

  public static EditGayBlockParametersRepository provideRepository(EditGayBlockModule instance,
      EditGayBlockParametersDataStore dataStore, EditProfileApiService apiService,
      UserCommand command) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideParametersRepository(dataStore, apiService, command), "Cannot return null from a non-@Nullable @Provides method");
  }
}
