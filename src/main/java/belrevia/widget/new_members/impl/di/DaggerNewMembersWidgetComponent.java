/*
 * Builds the new members widget's object graph. The Builder collects the module and the
 * dependencies, the constructor stores them and wires the data source provider, and
 * newMembersWidgetUpdateWorkerFactory feeds that provider's result to the module. Nothing is read
 * from the dependencies until the worker factory is asked for. Every such request builds a new
 * worker factory around a new data source.
 */
package belrevia.widget.new_members.impl.di;

import belrevia.widget.new_members.api.NewMembersWidgetUpdateWorkerFactory;
import belrevia.widget.new_members.api.domain.NewMembersWidgetDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNewMembersWidgetComponent extends NewMembersWidgetComponent {
  private final NewMembersWidgetModule newMembersWidgetModule;

  private final NewMembersWidgetDependencies newMembersWidgetDependencies;

  private Provider<NewMembersWidgetDataSource> newMembersWidgetDataSourceProvider;

  private DaggerNewMembersWidgetComponent(NewMembersWidgetModule newMembersWidgetModule,
      NewMembersWidgetDependencies newMembersWidgetDependencies) {
    this.newMembersWidgetModule = newMembersWidgetModule;
    this.newMembersWidgetDependencies = newMembersWidgetDependencies;
    // The lambda set up here reads the module and dependencies fields only when get() runs, not
    // now.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, as in the module: every get() builds a new data source from the dependencies.
   */
  private void initialize() {
    // Each dependency is checked at get() time. A dependency method that returns null throws a
    // NullPointerException there, not when the component is built.
    this.newMembersWidgetDataSourceProvider = () -> Preconditions.checkNotNullFromProvides(
        newMembersWidgetModule.provideNewMembersWidgetDataSource(
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.userAppPreferencesDataSource()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.apiService()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.searchCriteriaDataSource()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.widgetDataStore()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.globalNewsDataSource()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.context()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.applicationCoroutineScope()),
            Preconditions.checkNotNullFromComponent(newMembersWidgetDependencies.dispatchersProvider())));
  }

  @Override
  public NewMembersWidgetUpdateWorkerFactory newMembersWidgetUpdateWorkerFactory() {
    // Calls the data source provider once per call, so two calls give two worker factories with
    // separate data sources.
    return Preconditions.checkNotNullFromProvides(
        newMembersWidgetModule.provideNewMembersWidgetUpdateWorkerFactory(newMembersWidgetDataSourceProvider.get()));
  }

  public static final class Builder {
    private NewMembersWidgetModule newMembersWidgetModule;

    private NewMembersWidgetDependencies newMembersWidgetDependencies;

    private Builder() {
    }

    public Builder newMembersWidgetModule(NewMembersWidgetModule newMembersWidgetModule) {
      // A null module is rejected at once with a NullPointerException; it does not fall back to
      // the default that build() makes.
      this.newMembersWidgetModule = Preconditions.checkNotNull(newMembersWidgetModule);
      return this;
    }

    public Builder newMembersWidgetDependencies(
        NewMembersWidgetDependencies newMembersWidgetDependencies) {
      this.newMembersWidgetDependencies = Preconditions.checkNotNull(newMembersWidgetDependencies);
      return this;
    }

    public NewMembersWidgetComponent build() {
      // The module is optional and defaults to a new instance, whereas the dependencies are
      // required.
      if (newMembersWidgetModule == null) {
        this.newMembersWidgetModule = new NewMembersWidgetModule();
      }
      // Throws an IllegalStateException naming NewMembersWidgetDependencies when the builder was
      // never given them.
      Preconditions.checkBuilderRequirement(newMembersWidgetDependencies, NewMembersWidgetDependencies.class);
      return new DaggerNewMembersWidgetComponent(newMembersWidgetModule, newMembersWidgetDependencies);
    }
  }
}
