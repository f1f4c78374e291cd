/*
 * Assembles the OkHttpClient binding from four injected inputs: an interceptor, the application
 * object, a news data source and a build-config data source. The factory holds a provider for each
 * and resolves all four when asked. It then passes them to the module's provideOkHttpClient and
 * refuses a null result. The instance path and the static path resolve the providers in the same
 * order.
 */
package belrevia.core.network.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.impl.retrofit.CoreInterceptor;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Each dependency is held as a provider, not a value, so none is resolved until a client is
   * requested.
   */
  private final Provider<CoreInterceptor> interceptorProvider;

  private final Provider<InteropLegacyApplication> applicationProvider;

  private final Provider<GlobalNewsDataSource> newsDataSourceProvider;

  private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<CoreInterceptor> interceptorProvider,
      Provider<InteropLegacyApplication> applicationProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.applicationProvider = applicationProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
    this.buildConfigDataSourceProvider = buildConfigDataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers run in this order: interceptor,
    // application, news source, build config. Any side effects of resolving them follow that
    // order, and all four are resolved again on every call.
    return provideOkHttpClient(module, interceptorProvider.get(), applicationProvider.get(), newsDataSourceProvider.get(), buildConfigDataSourceProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<CoreInterceptor> interceptorProvider,
      Provider<InteropLegacyApplication> applicationProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider) {
    // The argument order must match the constructor; swapping two providers would not compile,
    // since all four provider types differ.
    return new NetworkModule_ProvideOkHttpClientFactory(module, interceptorProvider, applicationProvider, newsDataSourceProvider, buildConfigDataSourceProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule instance,
      Provider<CoreInterceptor> interceptorProvider,
      Provider<InteropLegacyApplication> applicationProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider) {
    // The providers are resolved in the same left-to-right order as get(), so both paths behave
    // identically.
    return provideOkHttpClient(instance, interceptorProvider.get(), applicationProvider.get(), newsDataSourceProvider.get(), buildConfigDataSourceProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      CoreInterceptor interceptor, InteropLegacyApplication application,
      GlobalNewsDataSource newsDataSource, BuildConfigDataSource buildConfigDataSource) {
    // All four values go straight to the module, and a null client throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, application, newsDataSource, buildConfigDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
