/*
 * Dagger factory that builds a CoreInterceptor from six injected dependencies. The constructor
 * only stores the providers. get() passes them to newInstance, which calls get() on each provider
 * once and constructs a new CoreInterceptor, so every get() returns a fresh interceptor rather
 * than a cached one. The argument order of the constructor, create and newInstance is identical
 * and matches CoreInterceptor's constructor: network host store, device info, persistent
 * preferences, user preferences, build config, global news.
 */
package belrevia.core.network.impl.retrofit;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.device_info.api.data.DeviceInfoDataSource;
import belrevia.core.network.impl.data.NetworkHostDataStore;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreInterceptor_Factory implements Factory<CoreInterceptor> {
    private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;
    private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;
    private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;
    private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;
    private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;
    private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

    /**
     * Parameters arrive in CoreInterceptor's constructor order, not in the order the fields are
     * declared, so each is assigned to its field by name; callers must pass providers in this
     * positional order.
     */
    public CoreInterceptor_Factory(Provider<NetworkHostDataStore> provider, Provider<DeviceInfoDataSource> provider2, Provider<PersistentAppPreferencesDataSource> provider3, Provider<UserAppPreferencesDataSource> provider4, Provider<BuildConfigDataSource> provider5, Provider<GlobalNewsDataSource> provider6) {
        this.networkHostDataStoreProvider = provider;
        this.deviceInfoDataSourceProvider = provider2;
        this.persistentAppPreferencesDataSourceProvider = provider3;
        this.userAppPreferencesDataSourceProvider = provider4;
        this.buildConfigDataSourceProvider = provider5;
        this.globalNewsDataSourceProvider = provider6;
    }

    public static CoreInterceptor_Factory create(Provider<NetworkHostDataStore> provider, Provider<DeviceInfoDataSource> provider2, Provider<PersistentAppPreferencesDataSource> provider3, Provider<UserAppPreferencesDataSource> provider4, Provider<BuildConfigDataSource> provider5, Provider<GlobalNewsDataSource> provider6) {
        return new CoreInterceptor_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Providers are resolved left to right in this call, so any work inside a provider's get()
     * happens in this order, once for each interceptor built.
     */
    public static CoreInterceptor newInstance(Provider<NetworkHostDataStore> networkHostDataStore, Provider<DeviceInfoDataSource> deviceInfoDataSource, Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSource, Provider<UserAppPreferencesDataSource> userAppPreferencesDataSource, Provider<BuildConfigDataSource> buildConfigDataSource, Provider<GlobalNewsDataSource> globalNewsDataSource) {
        return new CoreInterceptor(networkHostDataStore.get(), deviceInfoDataSource.get(), persistentAppPreferencesDataSource.get(), userAppPreferencesDataSource.get(), buildConfigDataSource.get(), globalNewsDataSource.get());
    }

    @Override // javax.inject.Provider
    public CoreInterceptor get() {
        return newInstance(this.networkHostDataStoreProvider, this.deviceInfoDataSourceProvider, this.persistentAppPreferencesDataSourceProvider, this.userAppPreferencesDataSourceProvider, this.buildConfigDataSourceProvider, this.globalNewsDataSourceProvider);
    }
}
