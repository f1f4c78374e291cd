/*
 * Implements InAppBillingFeatureComponent from one InAppBillingFeatureDependencies object given to
 * the builder. initialize wraps each object's construction in a caching provider, so nothing is
 * created until a getter first asks for it. InAppBillingRepository and
 * MemberPaymentsRepositoryImpl both take their BelreviaBilling from its provider. They therefore
 * share one billing object, built by whichever of them is requested first.
 * getMemberPaymentsApiService differs from the other getters: it caches nothing and forwards the
 * dependency on each call.
 */
package belrevia.feature.inapp_billing.impl.di;

import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.inapp_billing.impl.data.MemberPaymentsRepositoryImpl;
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One BelreviaBilling and one of each repository per component (@PerFeature), built from
 * InAppBillingFeatureDependencies on first use.
 */
public final class DaggerInAppBillingFeatureComponent extends InAppBillingFeatureComponent {
  private final InAppBillingFeatureDependencies dependencies;

  private Provider<BelreviaBilling> belreviaBillingProvider;

  private Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  private Provider<IabOnBoardService> iabOnBoardServiceProvider;

  private Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider;

  private Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private DaggerInAppBillingFeatureComponent(Builder builder) {
    // The builder has already rejected a missing or null dependencies object, so this field is
    // non-null for every provider lambda below.
    this.dependencies = builder.inAppBillingFeatureDependencies;
    initialize();
  }

  /**
   * DoubleCheck over a lambda: the lambda needs a concrete Provider type to be written against.
   */
  private static <T> dagger.internal.Provider<T> lazy(dagger.internal.Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    // The lambdas read belreviaBillingProvider only when they run, which is after the constructor
    // has set every field. The order of these assignments therefore does not affect which
    // instances are shared.
    this.belreviaBillingProvider = lazy(() -> new BelreviaBilling(
        dependencies.getContext(),
        dependencies.getActivityLifecycleProcessing()));
    this.inAppBillingRepositoryProvider = lazy(() -> new InAppBillingRepository(
        dependencies.getMyProfileDataSource(),
        belreviaBillingProvider.get()));
    // IabOnBoardService needs no dependencies, yet its constructor reference is cached like the
    // others, so every caller receives one instance.
    this.iabOnBoardServiceProvider = lazy(IabOnBoardService::new);
    // Takes six dependencies, one of them the shared BelreviaBilling. All are fetched the first
    // time getMemberPaymentsRepository is called.
    this.memberPaymentsRepositoryProvider = lazy(() -> new MemberPaymentsRepositoryImpl(
        dependencies.getPaymentsApiService(),
        belreviaBillingProvider.get(),
        dependencies.getMyProfileDataSource(),
        dependencies.getEventTrackerDataSource(),
        dependencies.getDebugLoggerDataSource(),
        dependencies.getDispatchersProvider()));
    this.freeCoinsRepositoryProvider = lazy(() -> new FreeCoinsRepositoryImpl(
        dependencies.getMemberGetCoinsApiService(),
        dependencies.getNewEventsCounterDataStore(),
        dependencies.getGlobalNewsDataSource(),
        dependencies.getDispatchersProvider()));
  }

  @Override
  public InAppBillingRepository getInAppBillingRepository() {
    return inAppBillingRepositoryProvider.get();
  }

  @Override
  public IabOnBoardService getIabOnBoardService() {
    return iabOnBoardServiceProvider.get();
  }

  @Override
  public MemberPaymentsRepository getMemberPaymentsRepository() {
    return memberPaymentsRepositoryProvider.get();
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {
    return freeCoinsRepositoryProvider.get();
  }

  @Override
  public MemberPaymentsApiService getMemberPaymentsApiService() {
    // Nothing here is cached: each call asks the dependencies again, and a null answer throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private InAppBillingFeatureDependencies inAppBillingFeatureDependencies;

    private Builder() {
    }

    public Builder inAppBillingFeatureDependencies(InAppBillingFeatureDependencies inAppBillingFeatureDependencies) {
      this.inAppBillingFeatureDependencies = Preconditions.checkNotNull(inAppBillingFeatureDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if inAppBillingFeatureDependencies was never called.
     */
    public InAppBillingFeatureComponent build() {
      Preconditions.checkBuilderRequirement(inAppBillingFeatureDependencies, InAppBillingFeatureDependencies.class);
      return new DaggerInAppBillingFeatureComponent(this);
    }
  }
}
