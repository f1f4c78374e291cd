/*
 * Dagger factory that produces the MyProfileFeatureApi binding from MyProfileFeatureDependencies.
 * get() calls provideFromProvider, which resolves the dependencies through the held provider. It
 * then calls provideChecked, which passes them to AndroidModule.provideMyProfileFeatureApi and
 * rejects a null result. The factory keeps no result, so every get() resolves the dependencies
 * again and calls the module method again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideMyProfileFeatureApiFactory implements Factory<MyProfileFeatureApi> {
  private final AndroidModule module;

  private final Provider<MyProfileFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvideMyProfileFeatureApiFactory(AndroidModule module, Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideMyProfileFeatureApiFactory create(AndroidModule module, Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideMyProfileFeatureApiFactory(module, dependenciesProvider);
  }

  public static MyProfileFeatureApi provideFromProvider(AndroidModule module, Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  public static MyProfileFeatureApi provideChecked(AndroidModule instance, MyProfileFeatureDependencies dependencies) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the graph.
    return Preconditions.checkNotNull(instance.provideMyProfileFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyProfileFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
