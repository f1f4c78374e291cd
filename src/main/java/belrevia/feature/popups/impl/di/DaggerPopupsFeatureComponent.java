/*
 * Dagger-built implementation of the popups component. The builder requires
 * PopupsFeatureDependencies; the constructor stores it and then initialize wires three caching
 * providers. The repository provider pulls the data store and the starter pulls both, so first use
 * of any of them builds what it needs once. Accessors and inject methods read from these
 * providers, while PopupsInteractor is made new on each PopupsService injection and the remaining
 * injected values come straight from the dependencies.
 */
package belrevia.feature.popups.impl.di;

import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.popups.api.domain.PopupsRepository;
import belrevia.feature.popups.impl.ExoplayerPreLoadingService;
import belrevia.feature.popups.impl.PopupsService;
import belrevia.feature.popups.impl.data.PopupsRepositoryImpl;
import belrevia.feature.popups.impl.domain.PopupsInteractor;
import belrevia.feature.popups.impl.presentation.PopupStarterImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One PopupDataStore, PopupsRepository and PopupStarter per component (@PerFeature), all built from
 * PopupsFeatureDependencies on first use.
 */
public final class DaggerPopupsFeatureComponent extends PopupsFeatureComponent {
  private final PopupsFeatureDependencies dependencies;

  /**
   * Not final because initialize assigns them after the constructor stores the dependencies; they
   * must be set before any accessor runs.
   */
  private Provider<PopupDataStore> popupDataStoreProvider;

  private Provider<PopupsRepository> popupsRepositoryProvider;

  private Provider<PopupStarter> popupStarterProvider;

  private DaggerPopupsFeatureComponent(Builder builder) {
    this.dependencies = builder.popupsFeatureDependencies;
    initialize(builder);
  }

  /**
   * DoubleCheck over a lambda: the lambda needs a concrete Provider type to be written against.
   */
  private static <T> dagger.internal.Provider<T> lazy(dagger.internal.Provider<T> provider) {
    // DoubleCheck caches the first result and returns it on every later get. Its double-checked
    // locking keeps concurrent first calls from building two instances.
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambda reads dependencies only on first use. A null Context throws a
    // NullPointerException with this message at that point, not at build time.
    this.popupDataStoreProvider = lazy(() -> new PopupDataStore(
        Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method")));
    // popupDataStoreProvider.get() returns the cached store, so the repository and the starter
    // share one PopupDataStore.
    this.popupsRepositoryProvider = lazy(() -> new PopupsRepositoryImpl(
        dependencies.getContext(),
        dependencies.getGlobalNewsDataSource(),
        dependencies.getPopupsApiService(),
        popupDataStoreProvider.get(),
        dependencies.getDispatchersProvider(),
        dependencies.getApplicationCoroutineScope()));
    // Builds the starter from the shared store and repository plus the activity classes for each
    // tariff design and the email popup dialog class. All of these are read from dependencies when
    // the starter is first requested.
    this.popupStarterProvider = lazy(() -> new PopupStarterImpl(
        dependencies.getContext(),
        dependencies.getActivityLifecycleProcessing(),
        popupDataStoreProvider.get(),
        popupsRepositoryProvider.get(),
        dependencies.getGlobalRouting(),
        dependencies.getTrialTariffDesignOneActivityClass(),
        dependencies.getTrialTariffDesignTwoActivityClass(),
        dependencies.getTrialTariffWithVideoActivityClass(),
        dependencies.getTrialTariffDesignFourOnlyTrialActivityClass(),
        dependencies.getTrialTariffDesignFourThreeTariffActivityClass(),
        dependencies.getTariffDesignFiveActivityClass(),
        dependencies.getMultiTariffDesignFiveActivityClass(),
        dependencies.getThreeTariffsDesignThreeActivityClass(),
        dependencies.getTrialTariffDesignSixActivityClass(),
        dependencies.getThreeTariffsDesignSevenActivityClass(),
        dependencies.getUseEmailPopupDialogFragmentClass()));
  }

  @Override
  public PopupStarter getPopupStarter() {
    return popupStarterProvider.get();
  }

  @Override
  public PopupsRepository getPopupsRepository() {
    return popupsRepositoryProvider.get();
  }

  @Override
  public PopupDataStore getPopupDataStore() {
    return popupDataStoreProvider.get();
  }

  @Override
  public void inject(PopupsService service) {
    // Each call builds a new PopupsInteractor over the shared repository; the starter is shared,
    // the interactor is not.
    service.popupsInteractor = new PopupsInteractor(popupsRepositoryProvider.get());
    service.popupStarter = popupStarterProvider.get();
    service.activityLifecycleProcessing = Preconditions.checkNotNull(dependencies.getActivityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ExoplayerPreLoadingService service) {
    // The cache comes straight from the dependencies each time; a null one throws instead of being
    // injected.
    service.simpleCache = Preconditions.checkNotNull(dependencies.getSimpleCache(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private PopupsFeatureDependencies popupsFeatureDependencies;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException here on null, before build is ever reached.
     */
    public Builder popupsFeatureDependencies(PopupsFeatureDependencies popupsFeatureDependencies) {
      this.popupsFeatureDependencies = Preconditions.checkNotNull(popupsFeatureDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if popupsFeatureDependencies was never called.
     */
    public PopupsFeatureComponent build() {
      Preconditions.checkBuilderRequirement(popupsFeatureDependencies, PopupsFeatureDependencies.class);
      return new DaggerPopupsFeatureComponent(this);
    }
  }
}
