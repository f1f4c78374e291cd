/*
 * Builds an InAppReviewStore from five inputs, passed in this order to
 * InAppReviewModule.provideInAppReviewStore: MyProfileDataSource, GlobalNewsDataSource,
 * DispatchersProvider, InAppReviewDataSource and ApplicationCoroutineScope. The instance get
 * defers to the static provideInstance, which resolves every provider and then calls the static
 * provideInAppReviewStore for the module call and its null check. The factory keeps no result.
 * Caching and sharing of the data source come from the providers it is given, and
 * DaggerInAppReviewComponent supplies DoubleCheck-wrapped ones.
 */
package belrevia.feature.inapp_review.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource;
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewModule_ProvideInAppReviewStoreFactory implements Factory<InAppReviewStore> {
  // Module whose provideInAppReviewStore does the construction; the component's Builder guarantees
  // one exists.
  private final InAppReviewModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Unlike the other inputs, this one is itself built by a module factory; when it is a
  // DoubleCheck provider, every store made here shares one data source.
  private final Provider<InAppReviewDataSource> inAppReviewDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  // Stores the six references only; no provider is queried until get.
  public InAppReviewModule_ProvideInAppReviewStoreFactory(InAppReviewModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<InAppReviewDataSource> inAppReviewDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.inAppReviewDataSourceProvider = inAppReviewDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public InAppReviewStore get() {
    return provideInstance(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, inAppReviewDataSourceProvider, applicationCoroutineScopeProvider);
  }

  // Static twin of the constructor; the component calls it in initialize with its adapters and its
  // cached data source provider.
  public static InAppReviewModule_ProvideInAppReviewStoreFactory create(InAppReviewModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<InAppReviewDataSource> inAppReviewDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new InAppReviewModule_ProvideInAppReviewStoreFactory(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, inAppReviewDataSourceProvider, applicationCoroutineScopeProvider);
  }

  // Resolution follows argument order, so the data source, possibly built on this first call, is
  // created after the dispatchers and before the coroutine scope; any throwing provider stops the
  // rest.
  public static InAppReviewStore provideInstance(InAppReviewModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<InAppReviewDataSource> inAppReviewDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return provideInAppReviewStore(module, myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProviderProvider.get(), inAppReviewDataSourceProvider.get(), applicationCoroutineScopeProvider.get());
  }

  // Works on ready values with no providers involved; a null from the module method becomes a
  // NullPointerException carrying the @Provides message.
  public static InAppReviewStore provideInAppReviewStore(InAppReviewModule instance,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource,
      DispatchersProvider dispatchersProvider, InAppReviewDataSource inAppReviewDataSource,
      ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideInAppReviewStore(myProfileDataSource, globalNewsDataSource, dispatchersProvider, inAppReviewDataSource, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
