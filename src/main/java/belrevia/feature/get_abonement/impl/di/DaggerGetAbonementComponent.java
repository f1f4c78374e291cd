/*
 * Builds the subscription component. On the first getAbonementStore, the store factory gets a
 * default MVIKotlin store factory, the dispatchers, a new repository and the profile source, and
 * its create runs once behind DoubleCheck. The router and dispatchers accessors pass the
 * dependency values through after a null check on every call.
 */
package belrevia.feature.get_abonement.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.get_abonement.api.domain.GetAbonementStore;
import belrevia.feature.get_abonement.api.domain.GetAbonementStoreFactory;
import belrevia.feature.get_abonement.impl.data.GetAbonementRepositoryImpl;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter;

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the repository and the one store on first use; the router and dispatchers are read from
 * the dependencies on every call.
 */
public final class DaggerGetAbonementComponent extends GetAbonementComponent {
  /**
   * Kept so the accessors below can read from it on each call.
   */
  private final GetAbonementDependencies dependencies;

  private final Provider<GetAbonementStore> getAbonementStoreProvider;

  private DaggerGetAbonementComponent(Builder builder) {
    // Assigned before the lambda is built; the lambda reads this field only when the store is
    // first requested.
    this.dependencies = builder.getAbonementDependencies;
    // Nothing is built until the first get. The dispatchers and the profile source are each read
    // twice, once for the repository and once for the store factory.
    this.getAbonementStoreProvider = lazy(() -> new GetAbonementStoreFactory(
        new DefaultStoreFactory(),
        dependencies.getDispatchersProvider(),
        new GetAbonementRepositoryImpl(
            dependencies.getPaymentsApiService(),
            dependencies.getBelreviaBilling(),
            dependencies.getMyProfileDataSource(),
            dependencies.getEventTrackerDataSource(),
            dependencies.getDebugLoggerDataSource(),
            dependencies.getDispatchersProvider()),
        dependencies.getMyProfileDataSource()).create());
  }

  /**
   * DoubleCheck over a lambda: the lambda needs a concrete Provider type to be written against.
   */
  private static <T> dagger.internal.Provider<T> lazy(dagger.internal.Provider<T> provider) {
    // Memoizes with locking, so one store exists for the component's life.
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public GetAbonementStore getAbonementStore() {
    // Every caller shares the same store instance.
    return getAbonementStoreProvider.get();
  }

  @Override
  public GetAbonementRouter getAbonementRouter() {
    // A null router from the host throws NullPointerException with this message.
    return Preconditions.checkNotNull(dependencies.getAbonementRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    // Read again on each call, not cached.
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private GetAbonementDependencies getAbonementDependencies;

    private Builder() {
    }

    public Builder getAbonementDependencies(GetAbonementDependencies getAbonementDependencies) {
      // A null argument throws NullPointerException at once.
      this.getAbonementDependencies = Preconditions.checkNotNull(getAbonementDependencies);
      return this;
    }

    public GetAbonementComponent build() {
      // Throws IllegalStateException if the dependencies were never set.
      Preconditions.checkBuilderRequirement(getAbonementDependencies, GetAbonementDependencies.class);
      return new DaggerGetAbonementComponent(this);
    }
  }
}
