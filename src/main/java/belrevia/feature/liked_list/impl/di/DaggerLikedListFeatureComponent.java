/*
 * Wires the liked-list feature: a LikesFeature built on a LikesRepository and a LikeMapper, plus
 * direct access to routing and popup objects. Builder.build supplies a default
 * LikedListFeatureModule and requires LikedListFeatureDependencies. initialize stores those
 * dependencies, wraps eight of their getters in suppliers that keep no value, and chains three
 * DoubleCheck providers: the mapper feeds the repository and the repository feeds the feature. The
 * mapper, repository and feature are each made at most once per component, and only when first
 * needed. getAppRouting, getPromoRouter and getPopupStarter ask the dependencies afresh on every
 * call.
 */
package belrevia.feature.liked_list.impl.di;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.liked_list.impl.domain.LikesFeature;
import belrevia.feature.liked_list.impl.domain.LikesRepository;
import belrevia.feature.liked_list.impl.domain.models.LikeMapper;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikedListFeatureComponent extends LikedListFeatureComponent {
  private LikeOrNotApiServiceSupplier likeOrNotApiService;

  private MemberSpendCoinsApiServiceSupplier memberSpendCoinsApiService;

  /**
   * Cached, so the LikeMapper is made once per component; the module builds it without any outside
   * dependency.
   */
  private Provider<LikeMapper> likeMapperProvider;

  private MyProfileDataSourceSupplier myProfileDataSource;

  /**
   * The name says data source, but this supplies the AdvertisingRepository. The same supplier
   * feeds both the repository factory and the feature factory.
   */
  private AdvertisingRepositorySupplier advertisingDataSource;

  private NewEventsCounterDataStoreSupplier newEventsCounterDataStore;

  private GlobalNewsDataSourceSupplier globalNewsDataSource;

  /**
   * Cached, so repeated feature requests never build a second repository.
   */
  private Provider<LikesRepository> likesRepositoryProvider;

  private ApplicationCoroutineScopeSupplier coroutineScope;

  private DispatchersProviderSupplier dispatchersProvider;

  private Provider<LikesFeature> likesFeatureProvider;

  /**
   * Kept directly because the three pass-through getters read it outside any provider.
   */
  private LikedListFeatureDependencies dependencies;

  private DaggerLikedListFeatureComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create captures the provider fields as they are at that moment.
   * The mapper provider must exist before the repository factory, and the repository provider,
   * coroutineScope and dispatchersProvider before the feature factory. Moving a line above what it
   * uses would give a factory a null provider, and the first use would throw NullPointerException.
   */
  private void initialize(final Builder builder) {
    this.dependencies = builder.dependencies;
    this.likeOrNotApiService = new LikeOrNotApiServiceSupplier(builder.dependencies);
    this.memberSpendCoinsApiService = new MemberSpendCoinsApiServiceSupplier(builder.dependencies);
    this.likeMapperProvider = DoubleCheck.provider(LikedListFeatureModule_ProvideLikeMapperFactory.create(builder.module));
    this.myProfileDataSource = new MyProfileDataSourceSupplier(builder.dependencies);
    this.advertisingDataSource = new AdvertisingRepositorySupplier(builder.dependencies);
    this.newEventsCounterDataStore = new NewEventsCounterDataStoreSupplier(builder.dependencies);
    this.globalNewsDataSource = new GlobalNewsDataSourceSupplier(builder.dependencies);
    // Shares myProfileDataSource and advertisingDataSource with the feature factory below.
    // Suppliers keep no value, so each factory that calls get makes its own lookup on the
    // dependencies.
    this.likesRepositoryProvider = DoubleCheck.provider(LikedListFeatureModule_ProvideLikesRepositoryFactory.create(builder.module, likeOrNotApiService, memberSpendCoinsApiService, likeMapperProvider, myProfileDataSource, advertisingDataSource, newEventsCounterDataStore, globalNewsDataSource));
    this.coroutineScope = new ApplicationCoroutineScopeSupplier(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderSupplier(builder.dependencies);
    this.likesFeatureProvider = DoubleCheck.provider(LikedListFeatureModule_ProvideLikesFeatureFactory.create(builder.module, likesRepositoryProvider, advertisingDataSource, myProfileDataSource, coroutineScope, dispatchersProvider));
  }

  @Override
  public AppRouting getAppRouting() {
    // Not cached: each call goes to the dependencies, and a null answer throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(dependencies.getAppRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PromoRouter getPromoRouter() {
    return Preconditions.checkNotNull(dependencies.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LikesFeature getLikesFeature() {
    // On the first call DoubleCheck runs the feature factory, which resolves the repository
    // provider before the other four. Later calls return the same LikesFeature without touching
    // any supplier.
    return likesFeatureProvider.get();
  }

  @Override
  public PopupStarter getPopupStarter() {
    return Preconditions.checkNotNull(dependencies.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private LikedListFeatureModule module;

    private LikedListFeatureDependencies dependencies;

    private Builder() {
    }

    public LikedListFeatureComponent build() {
      // Builder has no module setter, so this runs on every build and each component owns a fresh
      // module.
      if (module == null) {
      this.module = new LikedListFeatureModule();
    }
      // Throws IllegalStateException if setDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, LikedListFeatureDependencies.class);
      return new DaggerLikedListFeatureComponent(this);
    }

    public Builder setDependencies(LikedListFeatureDependencies dependencies) {
      // Rejects null at once with NullPointerException.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Each supplier in this class asks the dependencies on every get and throws NullPointerException
   * if the getter returns null; none keeps the value.
   */
  private static class LikeOrNotApiServiceSupplier implements Provider<LikeOrNotApiService> {
    private final LikedListFeatureDependencies dependencies;

    LikeOrNotApiServiceSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LikeOrNotApiService get() {
      return Preconditions.checkNotNull(dependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberSpendCoinsApiServiceSupplier implements Provider<MemberSpendCoinsApiService> {
    private final LikedListFeatureDependencies dependencies;

    MemberSpendCoinsApiServiceSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberSpendCoinsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberSpendCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileDataSourceSupplier implements Provider<MyProfileDataSource> {
    private final LikedListFeatureDependencies dependencies;

    MyProfileDataSourceSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdvertisingRepositorySupplier implements Provider<AdvertisingRepository> {
    private final LikedListFeatureDependencies dependencies;

    AdvertisingRepositorySupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdvertisingRepository get() {
      // This getter may run more than once per component, because both the repository factory and
      // the feature factory hold this supplier.
      return Preconditions.checkNotNull(dependencies.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewEventsCounterDataStoreSupplier implements Provider<NewEventsCounterDataStore> {
    private final LikedListFeatureDependencies dependencies;

    NewEventsCounterDataStoreSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NewEventsCounterDataStore get() {
      return Preconditions.checkNotNull(dependencies.getNewEventsCounterDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceSupplier implements Provider<GlobalNewsDataSource> {
    private final LikedListFeatureDependencies dependencies;

    GlobalNewsDataSourceSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeSupplier implements Provider<ApplicationCoroutineScope> {
    private final LikedListFeatureDependencies dependencies;

    ApplicationCoroutineScopeSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderSupplier implements Provider<DispatchersProvider> {
    private final LikedListFeatureDependencies dependencies;

    DispatchersProviderSupplier(LikedListFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
