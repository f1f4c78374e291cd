/*
 * Builds the edit-profile parameters data store for dependency injection: get() and
 * provideInstance() each pull a UserCommand from the stored provider and pass it to the module's
 * provideParametersDataStore, while create() only stores the module and provider for later. The
 * result is checked for null before it is returned.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory implements Factory<EditGayBlockParametersDataStore> {
  private final EditGayBlockModule module;

  private final Provider<UserCommand> commandProvider;

  public EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory(EditGayBlockModule module,
      Provider<UserCommand> commandProvider) {
    this.module = module;
    this.commandProvider = commandProvider;
  }

  @Override
  public EditGayBlockParametersDataStore get() {
    // The command provider is resolved on every call and nothing is cached in this factory, so any
    // reuse of the data store depends on the provider passed in.
    return provideDataStore(module, commandProvider.get());
  }

  public static EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory create(
      EditGayBlockModule module, Provider<UserCommand> commandProvider) {
    return new EditGayBlockModule_ProvideEditGayBlockParametersDataStoreFactory(module, commandProvider);
  }

  public static EditGayBlockParametersDataStore provideInstance(EditGayBlockModule module,
      Provider<UserCommand> commandProvider) {
    return provideDataStore(module, commandProvider.get());
  }

  public static EditGayBlockParametersDataStore provideDataStore(EditGayBlockModule instance,
      UserCommand command) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // classes that depend on the data store.
    return Preconditions.checkNotNull(instance.provideParametersDataStore(command), "Cannot return null from a non-@Nullable @Provides method");
  }
}
