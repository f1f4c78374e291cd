/*
 * Dagger component for the SMS retrieval feature that both exposes an SmsRetrieverDataSource and
 * injects SmsBroadcastReceiver instances. The data source comes from its implementation factory,
 * fed with a Context provider over the dependencies object. It is memoized with DoubleCheck, so
 * one instance serves the component. The dependencies object is also kept in a field so that
 * inject can read the global news data source directly for each receiver.
 */
package belrevia.feature.sms_retrieved.impl.di;

import android.content.Context;

import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver;
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver_MembersInjector;
import belrevia.feature.sms_retrieved.impl.data.SmsRetrieverDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSmsRetrievedFeatureComponent extends SmsRetrievedFeatureComponent {
  private SmsRetrievedFeatureDependenciesContextProvider contextProvider;

  private SmsRetrieverDataSourceImpl_Factory dataSourceImplFactory;

  private Provider<SmsRetrieverDataSource> bindDataSourceImplProvider;

  /**
   * Kept for member injection, which reads from it directly instead of through a provider.
   */
  private SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies;

  private DaggerSmsRetrievedFeatureComponent(Builder builder) {
    this.smsRetrievedFeatureDependencies = Builder.getDependencies(builder);
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    // The raw Provider cast lets DoubleCheck accept the factory without matching generic types;
    // DoubleCheck makes the data source lazy and shared per component.
    this.bindDataSourceImplProvider = DoubleCheck.provider((Provider) (dataSourceImplFactory = SmsRetrieverDataSourceImpl_Factory.create(contextProvider = new SmsRetrievedFeatureDependenciesContextProvider(Builder.getDependencies(builder)))));
  }

  private SmsBroadcastReceiver injectSmsBroadcastReceiver(SmsBroadcastReceiver instance) {
    // Looks up the global news data source on every inject call with no caching. A null from the
    // dependencies throws NullPointerException before the receiver is touched.
    SmsBroadcastReceiver_MembersInjector.injectNewsDataSource(instance, Preconditions.checkNotNull(smsRetrievedFeatureDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public SmsRetrieverDataSource getSmsRetrieverDataSource() {
    return bindDataSourceImplProvider.get();
  }

  @Override
  public void inject(SmsBroadcastReceiver receiver) {
    // Sets the receiver's news data source in place; the helper's return value is ignored because
    // it is the same object.
    injectSmsBroadcastReceiver(receiver);
  }

  public static final class Builder {
    private SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies;

    private Builder() {
    }

    static SmsRetrievedFeatureDependencies getDependencies(Builder builder) {
      return builder.smsRetrievedFeatureDependencies;
    }

    public Builder setDependencies(
        SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies) {
      this.smsRetrievedFeatureDependencies = Preconditions.checkNotNull(smsRetrievedFeatureDependencies);
      return this;
    }

    public SmsRetrievedFeatureComponent build() {
      // Throws IllegalStateException if setDependencies was not called first.
      Preconditions.checkBuilderRequirement(smsRetrievedFeatureDependencies, SmsRetrievedFeatureDependencies.class);
      return new DaggerSmsRetrievedFeatureComponent(this);
    }
  }

  private static class SmsRetrievedFeatureDependenciesContextProvider implements Provider<Context> {
    private final SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies;

    SmsRetrievedFeatureDependenciesContextProvider(
        SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies) {
      this.smsRetrievedFeatureDependencies = smsRetrievedFeatureDependencies;
    }

    @Override
    public Context get() {
      // Queried by the data source factory whenever it needs a Context; a null return throws
      // NullPointerException.
      return Preconditions.checkNotNull(smsRetrievedFeatureDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
