/*
 * Supplies a BaseDependencies value by resolving an EditPropertyDependencies provider and passing
 * the result to the module's provideEditPropertyBaseDependencies. get() goes through
 * provideFromProvider, which resolves the provider, to provideChecked, which turns a null module
 * result into a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final EditPropertyStoreModule module;

  /**
   * Read only when get() runs.
   */
  private final Provider<EditPropertyDependencies> dependenciesProvider;

  public EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(EditPropertyStoreModule module, Provider<EditPropertyDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory create(EditPropertyStoreModule module, Provider<EditPropertyDependencies> dependenciesProvider) {
    return new EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(EditPropertyStoreModule module, Provider<EditPropertyDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * The called method is provideEditPropertyBaseDependencies, whose name differs from the one in
   * this class's name; renaming the module method requires changing this call.
   */
  public static BaseDependencies provideChecked(EditPropertyStoreModule instance, EditPropertyDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideEditPropertyBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider again on each call; no result is cached.
   */
  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
