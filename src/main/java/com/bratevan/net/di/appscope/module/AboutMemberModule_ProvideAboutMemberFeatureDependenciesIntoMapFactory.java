/*
 * Exposes an AboutMemberFeatureDependencies object under the BaseDependencies type by passing it
 * through AboutMemberModule.asBaseDependencies. get() calls provideFromProvider, which resolves
 * the dependencies from their Provider. It then calls
 * provideAboutMemberFeatureDependenciesIntoMap, which calls the module and rejects a null result.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final AboutMemberModule module;

  // Resolved only inside get(), so the dependencies object is not requested until this factory is
  // asked for its result.
  private final Provider<AboutMemberFeatureDependencies> aboutMemberFeatureDependenciesProvider;

  public AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory(
      AboutMemberModule module,
      Provider<AboutMemberFeatureDependencies> aboutMemberFeatureDependenciesProvider) {
    this.module = module;
    this.aboutMemberFeatureDependenciesProvider = aboutMemberFeatureDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, aboutMemberFeatureDependenciesProvider);
  }

  // Static alternative to the constructor with the same two arguments.
  public static AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory create(
      AboutMemberModule module,
      Provider<AboutMemberFeatureDependencies> aboutMemberFeatureDependenciesProvider) {
    return new AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory(module, aboutMemberFeatureDependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(AboutMemberModule module,
      Provider<AboutMemberFeatureDependencies> aboutMemberFeatureDependenciesProvider) {
    return provideAboutMemberFeatureDependenciesIntoMap(module, aboutMemberFeatureDependenciesProvider.get());
  }

  public static BaseDependencies provideAboutMemberFeatureDependenciesIntoMap(
      AboutMemberModule instance,
      AboutMemberFeatureDependencies aboutMemberFeatureDependencies) {
    // asBaseDependencies decides which BaseDependencies is returned; a null from it throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.asBaseDependencies(aboutMemberFeatureDependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
