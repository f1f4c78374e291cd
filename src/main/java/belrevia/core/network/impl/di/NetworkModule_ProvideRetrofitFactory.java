/*
 * Builds a Retrofit from two injected inputs, an OkHttpClient and a Gson, through the module's
 * provideRetrofit, and rejects a null result. Unlike the Moshi variant, this path also takes a
 * Gson instance. The static methods let the same value be made without a factory object.
 */
package belrevia.core.network.impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the OkHttpClient provider runs before the Gson
    // provider. Both run again on every call, and no Retrofit is cached here.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule instance,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // This resolves the two providers in the same order as get() before delegating.
    return provideRetrofit(instance, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null Retrofit from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
