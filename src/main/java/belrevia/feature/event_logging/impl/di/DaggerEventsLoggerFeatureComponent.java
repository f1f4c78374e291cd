/*
 * Builds the events-logger component from one required dependencies object and hands out the event
 * tracker. The builder rejects null at once and rejects a missing dependency at build. initialize
 * wraps the tracker provider in DoubleCheck, so the first getEventTrackerDataSource call builds
 * the tracker and later calls return that same instance.
 */
package belrevia.feature.event_logging.impl.di;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.event_logging.impl.data.EventTrackerDataSourceImpl;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the events logger feature. The tracker is built once, on first use, from the
 * values EventsLoggerFeatureDependencies gives at that time.
 */
public final class DaggerEventsLoggerFeatureComponent extends EventsLoggerFeatureComponent {
  /**
   * Set once in initialize and never replaced.
   */
  private Provider<EventTrackerDataSource> eventTrackerDataSourceProvider;

  private DaggerEventsLoggerFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes with locking, so concurrent first calls still build one tracker.
    this.eventTrackerDataSourceProvider = DoubleCheck.provider(new EventTrackerDataSourceProvider(builder.eventsLoggerFeatureDependencies));
  }

  @Override
  public EventTrackerDataSource getEventTrackerDataSource() {
    // Returns the same tracker on every call after the first.
    return eventTrackerDataSourceProvider.get();
  }

  public static final class Builder {
    private EventsLoggerFeatureDependencies eventsLoggerFeatureDependencies;

    private Builder() {
    }

    public Builder eventsLoggerFeatureDependencies(
        EventsLoggerFeatureDependencies eventsLoggerFeatureDependencies) {
      // A null argument throws NullPointerException here rather than at build.
      this.eventsLoggerFeatureDependencies = Preconditions.checkNotNull(eventsLoggerFeatureDependencies);
      return this;
    }

    public EventsLoggerFeatureComponent build() {
      // Throws IllegalStateException if the setter was never called.
      Preconditions.checkBuilderRequirement(eventsLoggerFeatureDependencies, EventsLoggerFeatureDependencies.class);
      return new DaggerEventsLoggerFeatureComponent(this);
    }
  }

  /**
   * Holds the dependencies object rather than its values, so the values are read only when get
   * runs.
   */
  private static final class EventTrackerDataSourceProvider implements dagger.internal.Provider<EventTrackerDataSource> {
    private final EventsLoggerFeatureDependencies dependencies;

    EventTrackerDataSourceProvider(EventsLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public EventTrackerDataSource get() {
      // Each value is checked, and a null from the host throws NullPointerException with this
      // message instead of reaching the constructor.
      Context context = Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
      MyProfileDataSource myProfileDataSource = Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
      PersistentAppPreferencesDataSource persistentAppPreferencesDataSource = Preconditions.checkNotNull(dependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
      // Runs only once in practice, because the DoubleCheck wrapper caches the result.
      return new EventTrackerDataSourceImpl(context, myProfileDataSource, persistentAppPreferencesDataSource);
    }
  }
}
