/*
 * Lets Dagger obtain the debug-logger data source under its interface type while building the
 * concrete class. The member API service is its only input.
 */
package belrevia.feature.debug_logger.impl.data;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DebugLoggerDataSourceImpl on each get, reading the service provider at that time.
 */
public final class DebugLoggerDataSourceImpl_Factory implements Factory<DebugLoggerDataSource> {
  /**
   * Kept as a provider, so any scoping of the service stays with whoever supplies it.
   */
  private final Provider<MemberApiService> memberApiServiceProvider;

  public DebugLoggerDataSourceImpl_Factory(Provider<MemberApiService> memberApiServiceProvider) {
    this.memberApiServiceProvider = memberApiServiceProvider;
  }

  @Override
  public DebugLoggerDataSourceImpl get() {
    // The return type narrows the interface to the concrete class, which Java allows for an
    // override.
    return new DebugLoggerDataSourceImpl(memberApiServiceProvider.get());
  }

  /**
   * Wraps a provider so a component can hold this factory.
   */
  public static DebugLoggerDataSourceImpl_Factory create(
      Provider<MemberApiService> memberApiServiceProvider) {
    return new DebugLoggerDataSourceImpl_Factory(memberApiServiceProvider);
  }
}
