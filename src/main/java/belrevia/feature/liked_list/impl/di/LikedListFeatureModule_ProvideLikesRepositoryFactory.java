/*
 * Builds a LikesRepository for Dagger by resolving seven providers and passing their values to
 * LikedListFeatureModule.provideLikesRepository. get() hands the stored module and providers to
 * the static provideInstance. That method calls get() on each provider and forwards the results to
 * proxyProvideLikesRepository, which invokes the module and throws if it returns null. This class
 * caches nothing, so every get() resolves all seven providers again and asks the module for a
 * fresh repository.
 */
package belrevia.feature.liked_list.impl.di;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.liked_list.impl.domain.LikesRepository;
import belrevia.feature.liked_list.impl.domain.models.LikeMapper;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedListFeatureModule_ProvideLikesRepositoryFactory implements Factory<LikesRepository> {
   /**
    * Module instance whose provideLikesRepository method builds the repository; it is passed as
    * the receiver on every call.
    */
   private final LikedListFeatureModule module;

   private final Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;

   private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

   private final Provider<LikeMapper> likeMapperProvider;

   private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

   private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

   private final Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider;

   private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

   /**
    * Stores the module and providers without null checks or resolving them; nothing is fetched
    * until get() runs.
    */
   public LikedListFeatureModule_ProvideLikesRepositoryFactory(LikedListFeatureModule module,
       Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
       Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
       Provider<LikeMapper> likeMapperProvider, Provider<MyProfileDataSource> myProfileDataSourceProvider,
       Provider<AdvertisingRepository> advertisingRepositoryProvider,
       Provider<NewEventsCounterDataStore> newEventCounterProvider,
       Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
     this.module = module;
    this.likeOrNotApiServiceProvider = likeOrNotApiServiceProvider;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.likeMapperProvider = likeMapperProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
     this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    // The parameter is named newEventCounterProvider but is stored in
    // newEventsCounterDataStoreProvider, and it is passed sixth wherever the providers are
    // forwarded.
    this.newEventsCounterDataStoreProvider = newEventCounterProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
   }

  @Override
  public LikesRepository get() {
    return provideInstance(module, likeOrNotApiServiceProvider, memberSpendCoinsApiServiceProvider, likeMapperProvider, myProfileDataSourceProvider, advertisingRepositoryProvider, newEventsCounterDataStoreProvider, globalNewsDataSourceProvider);
  }

   /**
    * Static equivalent of the constructor. It takes the same arguments in the same order and also
    * does no checking.
    */
   public static LikedListFeatureModule_ProvideLikesRepositoryFactory create(
           LikedListFeatureModule module,
           Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
           Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
           Provider<LikeMapper> likeMapperProvider,
           Provider<MyProfileDataSource> myProfileDataSourceProvider,
       Provider<AdvertisingRepository> advertisingRepositoryProvider,
           Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
           Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
     return new LikedListFeatureModule_ProvideLikesRepositoryFactory(module, likeOrNotApiServiceProvider, memberSpendCoinsApiServiceProvider, likeMapperProvider, myProfileDataSourceProvider, advertisingRepositoryProvider, newEventsCounterDataStoreProvider, globalNewsDataSourceProvider);
   }

   /**
    * Java evaluates the arguments left to right, so the providers are resolved in the order
    * likeOrNot, memberSpendCoins, likeMapper, myProfile, advertising, newEventsCounter,
    * globalNews. If one of them throws, the later ones are never called and the module is never
    * reached.
    */
   public static LikesRepository provideInstance(LikedListFeatureModule module,
       Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
       Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
       Provider<LikeMapper> likeMapperProvider, Provider<MyProfileDataSource> myProfileDataSourceProvider,
       Provider<AdvertisingRepository> advertisingRepositoryProvider,
       Provider<NewEventsCounterDataStore> newEventCounterProvider,
       Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
     return proxyProvideLikesRepository(module, likeOrNotApiServiceProvider.get(), memberSpendCoinsApiServiceProvider.get(), likeMapperProvider.get(), myProfileDataSourceProvider.get(), advertisingRepositoryProvider.get(), newEventCounterProvider.get(), globalNewsDataSourceProvider.get());
   }

  /**
   * Takes already-resolved dependencies, so callers that hold instances can skip the providers.
   * The argument order must match the parameter order of provideLikesRepository.
   */
  public static LikesRepository proxyProvideLikesRepository(LikedListFeatureModule instance,
      LikeOrNotApiService likeOrNotApiService,
      MemberSpendCoinsApiService memberSpendCoinsApiService, LikeMapper likeMapper,
      MyProfileDataSource myProfileDataSource, AdvertisingRepository advertisingRepository,
      NewEventsCounterDataStore newEventsCounterDataStore,
      GlobalNewsDataSource globalNewsDataSource) {
    // checkNotNull turns a null repository from the module into a NullPointerException carrying
    // this message, instead of returning null.
    return Preconditions.checkNotNull(instance.provideLikesRepository(likeOrNotApiService, memberSpendCoinsApiService, likeMapper, myProfileDataSource, advertisingRepository, newEventsCounterDataStore, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
