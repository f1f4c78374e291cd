/*
 * Assembles the popup-international dependency graph from a module and an external dependencies
 * object gathered by the Builder. The constructor wraps each dependency getter in a lazy Provider
 * adapter, and those four adapters feed a store factory wrapped in DoubleCheck.
 * getPopupInternationalStore therefore builds the PopupInternationalStore on its first call and
 * returns that same instance afterwards. Nothing is resolved at build time: the dependency getters
 * run only when the store is first requested, and a null from any of them fails at that moment.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di;

import belrevia.core.network.api.popups.PopupsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPopupInternationalComponent extends PopupInternationalComponent {
  /**
   * Each of the four adapter fields wraps the same dependencies object and calls its getter again
   * on every get(); they cache nothing themselves.
   */
  private PopupInternationalDependenciesMyProfileDataSource myProfileDataSourceProvider;

  private PopupInternationalDependenciesPopupsApiService popupsApiServiceProvider;

  private PopupInternationalDependenciesDispatchersProvider dispatchersProvider;

  private PopupInternationalDependenciesApplicationCoroutineScope applicationCoroutineScopeProvider;

  /**
   * Memoizing provider: the first get() builds the store through the factory, and later calls
   * return that stored instance instead of creating another.
   */
  private Provider<PopupInternationalStore> providePopupInternationalStoreProvider;

  private DaggerPopupInternationalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four adapters must be assigned before the store factory is created, because create
   * captures the field values at that moment; running the last assignment first would hand the
   * factory null providers.
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new PopupInternationalDependenciesMyProfileDataSource(builder.dependencies);
    this.popupsApiServiceProvider = new PopupInternationalDependenciesPopupsApiService(builder.dependencies);
    this.dispatchersProvider = new PopupInternationalDependenciesDispatchersProvider(builder.dependencies);
    this.applicationCoroutineScopeProvider = new PopupInternationalDependenciesApplicationCoroutineScope(builder.dependencies);
    this.providePopupInternationalStoreProvider = DoubleCheck.provider(PopupInternationalModule_ProvidePopupInternationalStoreFactory.create(builder.module, myProfileDataSourceProvider, popupsApiServiceProvider, dispatchersProvider, applicationCoroutineScopeProvider));
  }

  @Override
  public PopupInternationalStore getPopupInternationalStore() {
    // Goes through the memoized provider, so repeated calls on one component return the same
    // store, while each separately built component gets its own.
    return providePopupInternationalStoreProvider.get();
  }

  public static final class Builder {
    private PopupInternationalModule module;

    private PopupInternationalDependencies dependencies;

    private Builder() {
    }

    public Builder module(PopupInternationalModule module) {
      // checkNotNull rejects a null argument right away, so a null module fails here rather than
      // at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(PopupInternationalDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PopupInternationalComponent build() {
      // Neither module nor dependencies has a default; build throws IllegalStateException if
      // either setter was never called.
      Preconditions.checkBuilderRequirement(module, PopupInternationalModule.class);
      Preconditions.checkBuilderRequirement(dependencies, PopupInternationalDependencies.class);
      return new DaggerPopupInternationalComponent(this);
    }
  }

  private static class PopupInternationalDependenciesMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final PopupInternationalDependencies dependencies;

    PopupInternationalDependenciesMyProfileDataSource(PopupInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  MyProfileDataSource get() {
      // Throws NullPointerException with this message when the getter returns null; because the
      // memoized store sits in front, this surfaces when the store is first built, not at build().
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupInternationalDependenciesPopupsApiService implements Provider<PopupsApiService> {
    private final PopupInternationalDependencies dependencies;

    PopupInternationalDependenciesPopupsApiService(PopupInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  PopupsApiService get() {
      return Preconditions.checkNotNull(dependencies.getPopupsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupInternationalDependenciesDispatchersProvider implements Provider<DispatchersProvider> {
    private final PopupInternationalDependencies dependencies;

    PopupInternationalDependenciesDispatchersProvider(PopupInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupInternationalDependenciesApplicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final PopupInternationalDependencies dependencies;

    PopupInternationalDependenciesApplicationCoroutineScope(PopupInternationalDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
