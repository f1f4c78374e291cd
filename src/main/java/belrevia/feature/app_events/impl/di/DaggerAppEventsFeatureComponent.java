/*
 * Dagger component for the app-events feature that hands out a GlobalNewsDataSource. The builder
 * takes no inputs, and construction wires a single provider. As a result,
 * getGlobalNewsDataSource() returns the same GlobalNewsDataSourceImpl on every call made on one
 * component instance.
 */
package belrevia.feature.app_events.impl.di;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl;
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppEventsFeatureComponent extends AppEventsFeatureComponent {
  private Provider<GlobalNewsDataSourceImpl> newsDataSourceProvider;

  private DaggerAppEventsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck calls the factory on the first get() and reuses that result afterwards, so each
    // component holds one implementation; a second component gets its own.
    this.newsDataSourceProvider = DoubleCheck.provider(GlobalNewsDataSourceImpl_Factory.create());
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return newsDataSourceProvider.get();
  }

  public static final class Builder {
    private Builder() {
    }

    public AppEventsFeatureComponent build() {
      return new DaggerAppEventsFeatureComponent(this);
    }
  }
}
