/*
 * Produces an EditPropertyStore by asking an EditPropertyModule to build one from four
 * dependencies. get resolves each provider once, in the order profile data source, news data
 * source, routing, dispatchers, and passes the values to the module. The result is checked for
 * null. The factory caches nothing, so every get produces a fresh store unless a caller such as
 * the edit-property component wraps it.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPropertyModule_ProvideEditPropertyStoreFactory implements Factory<EditPropertyStore> {
  private final EditPropertyModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Stores the module and providers without calling them; no value is resolved until get or
  // provideInstance runs.
  public EditPropertyModule_ProvideEditPropertyStoreFactory(EditPropertyModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public EditPropertyStore get() {
    return provideInstance(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  // Equivalent to the constructor; the edit-property component uses this entry point when wiring
  // its store provider.
  public static EditPropertyModule_ProvideEditPropertyStoreFactory create(EditPropertyModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new EditPropertyModule_ProvideEditPropertyStoreFactory(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  // Static form of get for callers that hold the providers but no factory; it calls each
  // provider's get exactly once per store.
  public static EditPropertyStore provideInstance(EditPropertyModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return provideEditPropertyStore(module, myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), globalRoutingProvider.get(), dispatchersProviderProvider.get());
  }

  // Throws NullPointerException with the shown message when the module returns null, so a null
  // store never reaches the caller or a caching wrapper.
  public static EditPropertyStore provideEditPropertyStore(EditPropertyModule module,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource,
      GlobalRouting globalRouting, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(module.provideEditPropertyStore(myProfileDataSource, globalNewsDataSource, globalRouting, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
