/*
 * Builds a ProfileMapper from the my-profile API, a ProfileStringResourcesProvider and a
 * UnitsStringDataSource by calling ChatModule.createProfileMapper. Two sibling factories, for
 * string resources and unit strings, build those inputs from a ContextHolder through ChatModule.
 * When this factory's providers are those factories, one get() here runs their module methods as
 * well.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;
import com.bratevan.net.data.units.UnitsStringDataSource;
import com.bratevan.net.models.mappers.main.profile.ProfileMapper;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideProfileMapperFactory implements Factory<ProfileMapper> {
  private final ChatModule module;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  /**
   * Despite the name, this field holds a Provider of ProfileStringResourcesProvider. Calling get()
   * on it yields the resources provider object itself.
   */
  private final Provider<ProfileStringResourcesProvider> profileStringResourcesProvider;

  private final Provider<UnitsStringDataSource> unitsStringDataSourceProvider;

  public ChatModule_ProvideProfileMapperFactory(ChatModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    this.module = module;
    this.myProfileApiProvider = myProfileApiProvider;
    this.profileStringResourcesProvider = profileStringResourcesProvider;
    this.unitsStringDataSourceProvider = unitsStringDataSourceProvider;
  }

  @Override
  public ProfileMapper get() {
    return provideInstance(module, myProfileApiProvider, profileStringResourcesProvider, unitsStringDataSourceProvider);
  }

  public static ChatModule_ProvideProfileMapperFactory create(ChatModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    return new ChatModule_ProvideProfileMapperFactory(module, myProfileApiProvider, profileStringResourcesProvider, unitsStringDataSourceProvider);
  }

  public static ProfileMapper provideInstance(ChatModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    // Resolution order is profile API, then string resources, then unit strings. Each is fetched
    // anew per get(), so the mapper receives whatever the providers return at that moment.
    return proxyProvideProfileMapper(module, myProfileApiProvider.get(), profileStringResourcesProvider.get(), unitsStringDataSourceProvider.get());
  }

  /**
   * The parameter profileStringResourcesProvider here is the resolved object, not a Provider,
   * unlike the field of the same name.
   */
  public static ProfileMapper proxyProvideProfileMapper(ChatModule instance,
      MyProfileFeatureApi myProfileApi,
      ProfileStringResourcesProvider profileStringResourcesProvider,
      UnitsStringDataSource unitsStringDataSource) {
    // A null from createProfileMapper throws a NullPointerException with this message, so a
    // ProfileMapper injected from here is never null.
    return Preconditions.checkNotNull(instance.createProfileMapper(myProfileApi, profileStringResourcesProvider, unitsStringDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
