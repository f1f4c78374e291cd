/*
 * Assembles the long-polling HTTP stack for Dagger. provideOkHttpClient adds
 * LongPollingInterceptor and sets timeouts. provideRetrofit wraps that client with a Gson
 * converter and an RxJava2 call adapter on the sub host, and createLongPollingApiService builds
 * the polling service from that Retrofit. The confirm service comes from the core network API's
 * alternate Retrofit instead. The logging store, its DAO and the user preferences are supplied
 * alongside, with the preferences fetched from the application's component holder.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.di.application.retrofit.RetrofitModule;
import com.bratevan.net.di.application.retrofit.StringTypeAdapter;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.restlogging.LpRestLoggingDataStore;
import belrevia.core.utils.database.restlogging.LpRestLoggingDataStoreImpl;
import belrevia.core.utils.database.restlogging.LpRestRequestsDao;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class LongPollingRetrofitModule {

    private static final String TAG = RetrofitModule.class.getSimpleName();

    /**
     * Reads the element as a number of epoch milliseconds, as Date(long) expects. A non-primitive
     * element makes getAsJsonPrimitive throw, and the type and context arguments are unused.
     */
    private static Date toDate(JsonElement json, Type type, JsonDeserializationContext context) {
        return new Date(json.getAsJsonPrimitive().getAsLong());
    }


    @Provides
    Gson provideGson() {
        // Registering a String adapter replaces Gson's built-in handling for every String field
        // this Gson parses, not only for date-bearing types.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> toDate(json, type, context))
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .create();
        return gson;

    }

    @Provides
    LongPollingApiService createLongPollingApiService(
            Retrofit retrofit
    ) {
        return retrofit.create(LongPollingApiService.class);
    }

    @Provides
    ConfirmLongPollingApiService createConfirmLongPollingApiService(
            CoreNetworkApi coreNetworkApi

    ) {
        // Built from getAltRetrofit, not from provideRetrofit, so its client, base URL and
        // converters are whatever the core network module configured.
        return coreNetworkApi.getAltRetrofit().create(ConfirmLongPollingApiService.class);
    }

    @Provides
    LpRestLoggingDataStore createLpRestLoggingDataStore(LpRestRequestsDao lpRestRequestsDao) {
        return new LpRestLoggingDataStoreImpl(lpRestRequestsDao);
    }

    @Provides
    LpRestRequestsDao provideLpRestRequestsDao(AppDatabase appDatabase) {
        // The DAO is taken from whatever AppDatabase instance the graph binds;
        // createLpRestLoggingDataStore then wraps it.
        return appDatabase.getLpRestRequestsDao();
    }

    @Provides
    OkHttpClient provideOkHttpClient(LpRestLoggingDataStore lpRestLoggingDataStore,
                                     NetworkHostDataStore hostDataStore,
                                     UserAppPreferencesDataSource preferencesDataSource) {
        // Each call starts from a new builder, so this client does not share interceptors or a
        // connection pool with other OkHttpClient instances.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder
                .addInterceptor(new LongPollingInterceptor(hostDataStore, preferencesDataSource));
        // The 60-second read timeout bounds how long one held poll can wait for data before OkHttp
        // fails it; connecting is capped at 5 seconds.
        builder
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS);

        return builder.build();
    }


    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient,
                             Gson gson,
                             NetworkHostDataStore hostDataStore) {

        // getSubHost is read once, when Retrofit is built, although LongPollingInterceptor
        // rewrites each request's URL anyway. Through createWithScheduler, calls are subscribed on
        // Schedulers.io by default.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(hostDataStore.getSubHost())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Provides
    UserAppPreferencesDataSource provideUserAppPreferencesDataSource() {
        // Fetched from the application component rather than injected, so the component holder
        // must be ready before any OkHttpClient that needs these preferences is built.
        return BrateVanApplication.getInstance().getComponentHolder().getComponent().getCoreAppPreferencesApi().getUserAppPreferencesDataSource();
    }


}
