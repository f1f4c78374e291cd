/*
 * Wraps a QuarantinePopupFeatureDependencies object as BaseDependencies through
 * QuarantineModule.provideQuarantineBaseDependencies. get calls provideInstance, which resolves
 * the one provider. provideInstance then calls proxyProvideMapQuarantinePopupFeatureDependencies,
 * which invokes the module and rejects null. Nothing is stored between calls, so every get repeats
 * the provider lookup and the module call.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory implements Factory<BaseDependencies> {
  private final QuarantineModule module;

  /**
   * Supplier of the quarantine popup dependencies; resolved on every get, never at construction.
   */
  private final Provider<QuarantinePopupFeatureDependencies> quarantinePopupFeatureDependenciesProvider;

  /**
   * Stores the module and provider without checks; a null argument fails only when get is called.
   */
  public QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory(
      QuarantineModule module,
      Provider<QuarantinePopupFeatureDependencies> quarantinePopupFeatureDependenciesProvider) {
    this.module = module;
    this.quarantinePopupFeatureDependenciesProvider = quarantinePopupFeatureDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, quarantinePopupFeatureDependenciesProvider);
  }

  public static QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory create(
      QuarantineModule module,
      Provider<QuarantinePopupFeatureDependencies> quarantinePopupFeatureDependenciesProvider) {
    return new QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory(module, quarantinePopupFeatureDependenciesProvider);
  }

  public static BaseDependencies provideInstance(QuarantineModule module,
      Provider<QuarantinePopupFeatureDependencies> quarantinePopupFeatureDependenciesProvider) {
    // The provider runs before the module, so an exception from it prevents the module call.
    return proxyProvideMapQuarantinePopupFeatureDependencies(module, quarantinePopupFeatureDependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideMapQuarantinePopupFeatureDependencies(
      QuarantineModule instance, QuarantinePopupFeatureDependencies quarantinePopupFeatureDependencies) {
    // The method invoked on the module is provideQuarantineBaseDependencies, whose name differs
    // from this proxy's. A null return produces a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideQuarantineBaseDependencies(quarantinePopupFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
