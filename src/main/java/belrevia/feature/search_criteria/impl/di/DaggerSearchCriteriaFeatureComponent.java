/*
 * The builder requires SearchCriteriaDependencies, initialize wraps CriteriaDataSourceProvider in
 * a memoizing DoubleCheck provider, and getCriteriaDataSource hands out that shared instance, so
 * all callers of one component see the same in-memory criteria. A component from another builder()
 * call starts its own data source with default criteria.
 */
package belrevia.feature.search_criteria.impl.di;

import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the search criteria feature. One data source per component, built on first use
 * from the values SearchCriteriaDependencies gives at that time.
 */
public final class DaggerSearchCriteriaFeatureComponent extends SearchCriteriaFeatureComponent {
  private Provider<SearchCriteriaDataSource> criteriaDataSourceProvider;

  private DaggerSearchCriteriaFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck runs the provider's get once under a lock and returns the cached result after,
    // so the criteria are not split across instances.
    this.criteriaDataSourceProvider = DoubleCheck.provider(new CriteriaDataSourceProvider(builder.searchCriteriaDependencies));
  }

  @Override
  public SearchCriteriaDataSource getCriteriaDataSource() {
    return criteriaDataSourceProvider.get();
  }

  public static final class Builder {
    private SearchCriteriaDependencies searchCriteriaDependencies;

    private Builder() {
    }

    public Builder searchCriteriaDependencies(SearchCriteriaDependencies searchCriteriaDependencies) {
      this.searchCriteriaDependencies = Preconditions.checkNotNull(searchCriteriaDependencies);
      return this;
    }

    public SearchCriteriaFeatureComponent build() {
      // Throws IllegalStateException if searchCriteriaDependencies was never supplied; null was
      // already rejected by the setter.
      Preconditions.checkBuilderRequirement(searchCriteriaDependencies, SearchCriteriaDependencies.class);
      return new DaggerSearchCriteriaFeatureComponent(this);
    }
  }

  /**
   * Builds a new data source on every get; only the DoubleCheck wrapper makes it single.
   */
  private static final class CriteriaDataSourceProvider implements dagger.internal.Provider<SearchCriteriaDataSource> {
    private final SearchCriteriaDependencies dependencies;

    CriteriaDataSourceProvider(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchCriteriaDataSource get() {
      // A dependency getter returning null throws a NullPointerException with this message at
      // first use, not at build time.
      return new SearchCriteriaDataSourceImpl(
          Preconditions.checkNotNull(dependencies.getSearchApiService(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method"));
    }
  }
}
