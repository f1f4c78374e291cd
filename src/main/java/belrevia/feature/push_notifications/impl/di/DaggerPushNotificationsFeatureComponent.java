/*
 * Builds the push-notifications object graph from a PushNotificationsFeatureDependencies object.
 * initialize chains a Context adapter into PushNotificationsDataSourceImpl_Factory and wraps that
 * factory in DoubleCheck. As a result, getDataSource returns a single data source per component,
 * created on the first call. A null Context from the dependencies object throws when the adapter
 * is asked for it.
 */
package belrevia.feature.push_notifications.impl.di;

import android.content.Context;

import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource;
import belrevia.feature.push_notifications.impl.data.PushNotificationsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushNotificationsFeatureComponent extends PushNotificationsFeatureComponent {
  private ContextProvider contextProvider;

  private PushNotificationsDataSourceImpl_Factory pushNotificationsDataSourceImplProvider;

  private Provider pushNotificationsDataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Context adapter must be assigned before the factory is created, because the factory
   * captures the adapter object it is given; the cached wrapper then needs the factory.
   */
  private void initialize(Builder builder) {
    this.contextProvider = new ContextProvider(Builder.getDependencies(builder));
    this.pushNotificationsDataSourceImplProvider = PushNotificationsDataSourceImpl_Factory.create(contextProvider);
    this.pushNotificationsDataSourceProvider = DoubleCheck.provider(pushNotificationsDataSourceImplProvider);
  }

  @Override
  public PushNotificationsDataSource getDataSource() {
    // The cast is required because the cached provider field is a raw Provider.
    return (PushNotificationsDataSource) pushNotificationsDataSourceProvider.get();
  }

  private DaggerPushNotificationsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private PushNotificationsFeatureDependencies dependencies;

    private Builder() {
    }

    static PushNotificationsFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    /**
     * There is no module to default here. build only checks that dependencies was set and throws
     * if it was not.
     */
    public PushNotificationsFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, PushNotificationsFeatureDependencies.class);
      return new DaggerPushNotificationsFeatureComponent(this);
    }

    public Builder dependencies(PushNotificationsFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Adapts getContext to a Provider. Each get calls the getter again and throws if it returns
   * null.
   */
  private static class ContextProvider implements Provider<Context> {
    private final PushNotificationsFeatureDependencies dependencies;

    ContextProvider(PushNotificationsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
