/*
 * Creates a SpeakLanguagesStore from a module and four Provider inputs. get() forwards its fields
 * to the static provideInstance, which resolves each provider. proxyProvideSpeakLanguagesStore
 * then calls the module's provideSpeakLanguagesStore and rejects a null result. This class keeps
 * no instance, so every get() calls the module again; the component's DoubleCheck wrapper is what
 * makes it hand out a single store.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeakLanguagesModule_ProvideSpeakLanguagesStoreFactory implements Factory<SpeakLanguagesStore> {
  /**
   * Stored without a null check; the component passes in the module its builder created.
   */
  private final SpeakLanguagesModule module;

  /**
   * Providers are held unresolved so their getters run when a store is made, not when the factory
   * is built.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public SpeakLanguagesModule_ProvideSpeakLanguagesStoreFactory(SpeakLanguagesModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Static factory method used by the component; it does the same as calling the constructor.
   */
  public static SpeakLanguagesModule_ProvideSpeakLanguagesStoreFactory create(
      SpeakLanguagesModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new SpeakLanguagesModule_ProvideSpeakLanguagesStoreFactory(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  public static SpeakLanguagesStore provideInstance(SpeakLanguagesModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Arguments are evaluated left to right, so an exception from an earlier provider stops the
    // remaining providers from being read.
    return proxyProvideSpeakLanguagesStore(module, myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static SpeakLanguagesStore proxyProvideSpeakLanguagesStore(SpeakLanguagesModule instance,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource,
      DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    // Rejects a null store by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSpeakLanguagesStore(myProfileDataSource, globalNewsDataSource, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeakLanguagesStore get() {
    // Does not cache: every call reaches the module again.
    return provideInstance(module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }
}
