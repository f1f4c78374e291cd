/*
 * Sets the global news data source on an SmsBroadcastReceiver through its setter. injectMembers
 * takes a fresh value from the provider on each call. The static injectNewsDataSource lets a
 * caller pass a value it already holds.
 */
package belrevia.feature.sms_retrieved.impl;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsBroadcastReceiver_MembersInjector implements MembersInjector<SmsBroadcastReceiver> {
  private final Provider<GlobalNewsDataSource> newsDataSourceProvider;

  public SmsBroadcastReceiver_MembersInjector(Provider<GlobalNewsDataSource> newsDataSourceProvider) {
    this.newsDataSourceProvider = newsDataSourceProvider;
  }

  public static MembersInjector<SmsBroadcastReceiver> create(
      Provider<GlobalNewsDataSource> newsDataSourceProvider) {
    return new SmsBroadcastReceiver_MembersInjector(newsDataSourceProvider);
  }

  @Override
  public void injectMembers(SmsBroadcastReceiver instance) {
    injectNewsDataSource(instance, newsDataSourceProvider.get());
  }

  public static void injectNewsDataSource(SmsBroadcastReceiver instance,
      GlobalNewsDataSource newsDataSource) {
    instance.setNewsDataSource(newsDataSource);
  }
}
