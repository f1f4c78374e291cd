/*
 * Wraps NewMembersWidgetDependencies as BaseDependencies: get() fetches the typed dependencies
 * from its provider and passes them to the module's asNewMembersWidgetBaseDependencies, so the
 * widget's dependencies are available under the general type.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final NewMembersWidgetModule module;

  /**
   * Not read at construction; each get() reads it once.
   */
  private final Provider<NewMembersWidgetDependencies> dependenciesProvider;

  public NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory(
      NewMembersWidgetModule module,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory create(
      NewMembersWidgetModule module,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    return new NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(NewMembersWidgetModule module,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    // A failure in the provider propagates before the module runs; a null from the provider is
    // forwarded unchecked.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(NewMembersWidgetModule module,
      NewMembersWidgetDependencies dependencies) {
    // A null from asNewMembersWidgetBaseDependencies throws NullPointerException carrying the
    // fixed message, so this method never returns null.
    return Preconditions.checkNotNull(module.asNewMembersWidgetBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
