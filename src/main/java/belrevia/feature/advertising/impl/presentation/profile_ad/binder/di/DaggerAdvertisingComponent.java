/*
 * Wires an AdvertisingStore from an AdvertisingModule and an AdvertisingDependencies object. The
 * Builder must receive both before build constructs the component. initialize wraps each of four
 * dependency getters in a Provider and feeds them, with the module, into the store factory. That
 * factory is wrapped in DoubleCheck, so getAdvertisingStore builds the store on its first call and
 * returns the same instance afterwards. The dependency Providers re-read their getters whenever
 * the factory asks, which happens only during that first build.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAdvertisingComponent extends AdvertisingComponent {
  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<PromoRouter> promoRouterProvider;

  /**
   * Named without the repeated word, but filled by DispatchersProviderProvider like the other
   * dependency fields.
   */
  private Provider<DispatchersProvider> dispatchersProvider;

  private Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private Provider<AdvertisingStore> provideAdvertisingStoreProvider;

  private DaggerAdvertisingComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four dependency providers must be assigned before the factory create call, which captures
   * them; the module is taken straight from the builder, where build has already required it.
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider =
        new MyProfileDataSourceProvider(builder.dependencies);
    this.promoRouterProvider = new PromoRouterProvider(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.dependencies);
    this.advertisingRepositoryProvider = new AdvertisingRepositoryProvider(builder.dependencies);
    // Only this wrapped provider is cached, so the store factory and the dependency getters run
    // once, on the first getAdvertisingStore, and are not called again through this component.
    this.provideAdvertisingStoreProvider = DoubleCheck.provider(AdvertisingModule_ProvideAdvertisingStoreFactory.create(builder.module, myProfileDataSourceProvider, promoRouterProvider, dispatchersProvider, advertisingRepositoryProvider));
  }

  @Override
  public AdvertisingStore getAdvertisingStore() {
    return provideAdvertisingStoreProvider.get();
  }

  public static final class Builder {
    private AdvertisingDependencies dependencies;

    private AdvertisingModule module;

    private Builder() {
    }

    public Builder setDependencies(AdvertisingDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Rejects null immediately; the builder supplies no default module, so this call is required
     * before build.
     */
    public Builder setModule(AdvertisingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks the module before the dependencies, so when both are missing the error names
     * AdvertisingModule.
     */
    public AdvertisingComponent build() {
      Preconditions.checkBuilderRequirement(module, AdvertisingModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AdvertisingDependencies.class);
      return new DaggerAdvertisingComponent(this);
    }
  }

  /**
   * Every provider below calls its dependency getter on each get and turns a null result into a
   * NullPointerException with the message shown, which keeps null out of the module method.
   */
  private static final class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final AdvertisingDependencies advertisingDependencies;

    MyProfileDataSourceProvider(AdvertisingDependencies advertisingDependencies) {
      this.advertisingDependencies = advertisingDependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(advertisingDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class PromoRouterProvider implements Provider<PromoRouter> {
    private final AdvertisingDependencies advertisingDependencies;

    PromoRouterProvider(AdvertisingDependencies advertisingDependencies) {
      this.advertisingDependencies = advertisingDependencies;
    }

    @Override
    public PromoRouter get() {
      return Preconditions.checkNotNull(advertisingDependencies.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final AdvertisingDependencies advertisingDependencies;

    DispatchersProviderProvider(AdvertisingDependencies advertisingDependencies) {
      this.advertisingDependencies = advertisingDependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(advertisingDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AdvertisingRepositoryProvider implements Provider<AdvertisingRepository> {
    private final AdvertisingDependencies advertisingDependencies;

    AdvertisingRepositoryProvider(AdvertisingDependencies advertisingDependencies) {
      this.advertisingDependencies = advertisingDependencies;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(advertisingDependencies.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
