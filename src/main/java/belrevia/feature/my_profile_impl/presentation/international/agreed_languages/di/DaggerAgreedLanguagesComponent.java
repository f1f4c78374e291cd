/*
 * Assembles the component that hands out one shared AgreedLanguagesStore. The builder collects an
 * AgreedLanguagesDependencies and an AgreedLanguagesModule, and both are required. build() passes
 * them to the private constructor, which runs initialize. initialize wraps each getter of the
 * dependencies in a small Provider adapter and gives the adapters and the module to the store
 * factory, which is memoized. agreedLanguagesStore() then reads the store through that provider.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAgreedLanguagesComponent extends AgreedLanguagesComponent {
  /**
   * The adapter fields are written once in initialize and read only there. They let the factory
   * receive Provider objects instead of plain getters.
   */
  private belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  private belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_dispatchersProvider dispatchersProviderProvider;

  private belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_applicationCoroutineScope applicationCoroutineScopeProvider;

  /**
   * Holds the memoized store provider, and every call of agreedLanguagesStore() on one component
   * goes through it.
   */
  private Provider<AgreedLanguagesStore> provideAgreedLanguagesStoreProvider;

  /**
   * Private, so instances come only from Builder.build(), after both builder requirements have
   * been checked.
   */
  private DaggerAgreedLanguagesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four dependency adapters must be assigned before the store factory is created, because
   * create() captures the fields as they are at that moment. Reordering would pass nulls. Nothing
   * is fetched from the dependencies here; that waits for the first agreedLanguagesStore().
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_myProfileDataSource(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_globalNewsDataSource(builder.dependencies);
    this.dispatchersProviderProvider = new belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_dispatchersProvider(builder.dependencies);
    this.applicationCoroutineScopeProvider = new belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_applicationCoroutineScope(builder.dependencies);
    // DoubleCheck memoizes the store. The first agreedLanguagesStore() builds it, and later calls return the
    // same instance, even across threads. Without the wrapper every call would build a new store.
    this.provideAgreedLanguagesStoreProvider = DoubleCheck.provider(AgreedLanguagesModule_ProvideAgreedLanguagesStoreFactory.create(builder.module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider));
  }

  /**
   * Each component has its own memoized provider. Two components built separately yield two
   * different stores, while repeated calls on one component yield the same store.
   */
  @Override
  public AgreedLanguagesStore agreedLanguagesStore() {
    return provideAgreedLanguagesStoreProvider.get();
  }

  /**
   * The setters can be called in any order and more than once, and the last value set is kept. A
   * null argument is rejected at once by checkNotNull.
   */
  public static final class Builder {
    private AgreedLanguagesDependencies dependencies;

    private AgreedLanguagesModule module;

    private Builder() {
    }

    public Builder dependencies(AgreedLanguagesDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(AgreedLanguagesModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both checks run before construction, so a missing module or dependencies object fails here
     * with an exception naming the class. It does not surface later as a NullPointerException
     * inside an adapter.
     */
    public AgreedLanguagesComponent build() {
      Preconditions.checkBuilderRequirement(module, AgreedLanguagesModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AgreedLanguagesDependencies.class);
      return new DaggerAgreedLanguagesComponent(this);
    }
  }

  /**
   * Adapts one getter of AgreedLanguagesDependencies to Provider. The getter is called on every
   * get() with no caching here, and a null result throws a NullPointerException with the message
   * shown.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final AgreedLanguagesDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_myProfileDataSource(AgreedLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getGlobalNewsDataSource. Because the store provider memoizes, this
   * getter runs while the store is first built and not on later agreedLanguagesStore() calls once
   * that build has succeeded.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final AgreedLanguagesDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_globalNewsDataSource(AgreedLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getDispatchersProvider, with the same null check on the returned
   * value.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final AgreedLanguagesDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_dispatchersProvider(AgreedLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getApplicationCoroutineScope. The dependencies reference it holds was
   * already checked non-null by the builder.
   */
  private static class belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_applicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final AgreedLanguagesDependencies dependencies;

    belrevia_feature_my_profile_impl_presentation_international_agreed_languages_di_AgreedLanguagesDependencies_applicationCoroutineScope(AgreedLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
