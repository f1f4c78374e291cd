/*
 * Implements GetCoinsComponent from a GetCoinsDependencies object and the store variant chosen at
 * build time. The builder checks that both were given and passes them to the constructor. The
 * constructor only wraps store creation in a caching provider, so nothing is built until
 * getCoinsStore is first called. That first call runs GetCoinsStoreFactory with a new
 * DefaultStoreFactory, the variant and five getters of the dependencies, and later calls return
 * that same store.
 */
package belrevia.feature.inapp_billing.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore;
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStoreFactory;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter;

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the one store on first use; the router and dispatchers are read from the dependencies on
 * every call.
 */
public final class DaggerGetCoinsComponent extends GetCoinsComponent {
  private final GetCoinsDependencies dependencies;

  private final GetCoinsStore.State.GetCoinsVariant getCoinsVariant;

  private final Provider<GetCoinsStore> getCoinsStoreProvider;

  private DaggerGetCoinsComponent(GetCoinsDependencies dependencies,
      GetCoinsStore.State.GetCoinsVariant getCoinsVariant) {
    this.dependencies = dependencies;
    this.getCoinsVariant = getCoinsVariant;
    // The dependencies are read inside the lambda, so they are fetched once, when the store is
    // first created. A different DispatchersProvider returned later reaches getDispatchersProvider
    // but not the store.
    this.getCoinsStoreProvider = lazy(() -> new GetCoinsStoreFactory(
        new DefaultStoreFactory(),
        this.getCoinsVariant,
        dependencies.getDispatchersProvider(),
        dependencies.getMemberPaymentsRepository(),
        dependencies.getFreeCoinsRepository(),
        dependencies.getMyProfileDataSource(),
        dependencies.getPopupsRepository()).create());
  }

  /**
   * DoubleCheck over a lambda: the lambda needs a concrete Provider type to be written against.
   */
  private static <T> dagger.internal.Provider<T> lazy(dagger.internal.Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  public static GetCoinsComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public GetCoinsStore getCoinsStore() {
    return getCoinsStoreProvider.get();
  }

  @Override
  public GetCoinsRouter getCoinsRouter() {
    // Preconditions.checkNotNull turns a null from the dependencies into a NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(dependencies.getCoinsRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  private static final class Builder implements GetCoinsComponent.Builder {
    private GetCoinsDependencies getCoinsDependencies;

    private GetCoinsStore.State.GetCoinsVariant getCoinsVariant;

    @Override
    public Builder getCoinsDependencies(GetCoinsDependencies getCoinsDependencies) {
      this.getCoinsDependencies = Preconditions.checkNotNull(getCoinsDependencies);
      return this;
    }

    @Override
    public Builder getCoinsVariant(GetCoinsStore.State.GetCoinsVariant getCoinsVariant) {
      this.getCoinsVariant = Preconditions.checkNotNull(getCoinsVariant);
      return this;
    }

    @Override
    public GetCoinsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called. The setters themselves reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(getCoinsDependencies, GetCoinsDependencies.class);
      Preconditions.checkBuilderRequirement(getCoinsVariant, GetCoinsStore.State.GetCoinsVariant.class);
      return new DaggerGetCoinsComponent(getCoinsDependencies, getCoinsVariant);
    }
  }
}
