/*
 * Dagger factory for the SMS retriever data source. Each get pulls a Context from the provider and
 * passes it to newInstance, which builds a new SmsRetrieverDataSourceImpl. newInstance can also be
 * called directly with a Context, bypassing the provider.
 */
package belrevia.feature.sms_retrieved.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsRetrieverDataSourceImpl_Factory implements Factory<SmsRetrieverDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SmsRetrieverDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsRetrieverDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SmsRetrieverDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new SmsRetrieverDataSourceImpl_Factory(contextProvider);
  }

  public static SmsRetrieverDataSourceImpl newInstance(Context context) {
    return new SmsRetrieverDataSourceImpl(context);
  }
}
