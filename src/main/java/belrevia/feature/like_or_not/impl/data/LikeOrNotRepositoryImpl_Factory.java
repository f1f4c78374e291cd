/*
 * Dagger Factory for LikeOrNotRepositoryImpl. It holds providers for the like-or-not API service,
 * the global news source and the unlock-likes DAO. Each get() pulls one value from every provider
 * and passes them to newInstance, which builds a new repository.
 */
package belrevia.feature.like_or_not.impl.data;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikeOrNotRepositoryImpl_Factory implements Factory<LikeOrNotRepositoryImpl> {
  private final Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<UnlockLikesDao> unlockLikesDaoProvider;

  public LikeOrNotRepositoryImpl_Factory(Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider) {
    this.likeOrNotApiServiceProvider = likeOrNotApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.unlockLikesDaoProvider = unlockLikesDaoProvider;
  }

  @Override
  public LikeOrNotRepositoryImpl get() {
    // Each call asks all three providers in constructor order and returns a new repository
    // instance.
    return newInstance(likeOrNotApiServiceProvider.get(), globalNewsDataSourceProvider.get(), unlockLikesDaoProvider.get());
  }

  public static LikeOrNotRepositoryImpl_Factory create(
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new LikeOrNotRepositoryImpl_Factory(likeOrNotApiServiceProvider, globalNewsDataSourceProvider, unlockLikesDaoProvider);
  }

  public static LikeOrNotRepositoryImpl newInstance(LikeOrNotApiService likeOrNotApiService,
      GlobalNewsDataSource globalNewsDataSource, UnlockLikesDao unlockLikesDao) {
    // Lets a repository be built from values already in hand, without going through providers.
    return new LikeOrNotRepositoryImpl(likeOrNotApiService, globalNewsDataSource, unlockLikesDao);
  }
}
