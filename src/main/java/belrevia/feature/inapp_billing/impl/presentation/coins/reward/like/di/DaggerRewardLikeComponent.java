/*
 * Wires RewardLikeComponent: a Builder collects a required RewardLikeDependencies and an optional
 * RewardLikeModule, and build runs initialize. initialize wraps each of four dependency getters in
 * a small Provider and feeds them to RewardLikeModule_ProvideRewardLikeStoreFactory. That factory
 * is wrapped in DoubleCheck, so getRewardLikeStore builds the store on its first call and returns
 * that same instance afterwards. The dependency getters run only when the store is first
 * requested, and a null from any of them fails then.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRewardLikeComponent extends RewardLikeComponent {
    /**
     * Adapters over the dependencies object; each get call asks it again, with no caching at this
     * level.
     */
    private FreeCoinsRepositoryProvider freeCoinsRepositoryProvider;

    private MyProfileDataSourceProvider myProfileDataSourceProvider;

    private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

    private DispatchersProviderProvider dispatchersProviderProvider;

    /**
     * Memoized by DoubleCheck in initialize, so every call to getRewardLikeStore on this component
     * returns one shared store.
     */
    private Provider<RewardLikeStore> rewardLikeStoreProvider;

    /**
     * Private so instances come only from Builder.build, which has already checked that
     * dependencies is non-null.
     */
    private DaggerRewardLikeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The four adapters must exist before the factory is created, because create captures them;
     * creating the factory first would hand it null providers and fail on the first store request.
     */
    private void initialize(final Builder builder) {
        this.freeCoinsRepositoryProvider = new FreeCoinsRepositoryProvider(builder.dependencies);
        this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.dependencies);
        this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
        this.dispatchersProviderProvider = new DispatchersProviderProvider(builder.dependencies);
        // DoubleCheck wraps the factory so the store is created once, lazily, on the first get;
        // the factory alone would build a new store on each call.
        this.rewardLikeStoreProvider = DoubleCheck.provider(RewardLikeModule_ProvideRewardLikeStoreFactory.create(builder.rewardLikeModule, freeCoinsRepositoryProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider));
    }

    /**
     * The first call builds the store, which queries all four dependency getters once; later calls
     * return the cached store without touching them.
     */
    @Override
    public RewardLikeStore getRewardLikeStore() {
        return rewardLikeStoreProvider.get();
    }

    public static final class Builder {
        private RewardLikeModule rewardLikeModule;

        private RewardLikeDependencies dependencies;

        private Builder() {
        }

        /**
         * Calling build again reuses the module set on the first call but returns a new component
         * with its own store cache.
         */
        public RewardLikeComponent build() {
            if (rewardLikeModule == null) {
                this.rewardLikeModule = new RewardLikeModule();
            }
            // Throws IllegalStateException when setDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, RewardLikeDependencies.class);
            return new DaggerRewardLikeComponent(this);
        }

        public Builder setDependencies(RewardLikeDependencies dependencies) {
            // Rejects null at once with NullPointerException, rather than failing later at build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static class FreeCoinsRepositoryProvider implements Provider<FreeCoinsRepository> {
        private final RewardLikeDependencies dependencies;

        FreeCoinsRepositoryProvider(RewardLikeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public FreeCoinsRepository get() {
            // Each adapter turns a null from its dependencies getter into a NullPointerException
            // carrying this message, at the moment the store is first built.
            return Preconditions.checkNotNull(dependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
        private final RewardLikeDependencies dependencies;

        MyProfileDataSourceProvider(RewardLikeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public MyProfileDataSource get() {
            return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
        private final RewardLikeDependencies dependencies;

        GlobalNewsDataSourceProvider(RewardLikeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public GlobalNewsDataSource get() {
            return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
        private final RewardLikeDependencies dependencies;

        DispatchersProviderProvider(RewardLikeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public DispatchersProvider get() {
            return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
