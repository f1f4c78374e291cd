/*
 * Builds one NewEventsCounterDataStore from five objects supplied by a
 * NewEventsCounterFeatureDependencies instance. Builder.build checks that dependencies were set
 * and supplies a module. The constructor then runs initialize, which wraps each dependency getter
 * in a small Provider and passes those wrappers, with the module, to the module's store factory.
 * The wrappers only store the dependencies reference, so no getter is called while the component
 * is being built.
 */
package belrevia.feature.new_events_counter.impl.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewEventsCounterFeatureComponent extends NewEventsCounterFeatureComponent {

  /**
   * A raw Provider, so getNewEventsCounterDataStore casts its result, and initialize suppresses
   * the unchecked warnings this causes.
   */
  private Provider dataStoreProvider;

  private ContextDependency contextProvider;

  private DispatchersProviderDependency dispatchersProvider;

  private MemberProfileApiServiceDependency memberProfileApiServiceProvider;

  private ApplicationCoroutineScopeDependency applicationCoroutineScopeProvider;

  private GlobalNewsDataSourceDependency globalNewsDataSourceProvider;

  /**
   * Private, so a component can only come from Builder.build, after its dependencies check has
   * passed.
   */
  private DaggerNewEventsCounterFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrapper fields must be assigned before the factory call below, because create receives
    // their values at that moment; moving these lines after it would pass null providers.
    this.contextProvider = new ContextDependency(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderDependency(builder.dependencies);
    this.memberProfileApiServiceProvider = new MemberProfileApiServiceDependency(builder.dependencies);
    this.applicationCoroutineScopeProvider = new ApplicationCoroutineScopeDependency(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceDependency(builder.dependencies);
    // DoubleCheck keeps the first result. The module factory runs at most once per component, and
    // every getNewEventsCounterDataStore() call returns that same store.
    this.dataStoreProvider = DoubleCheck.provider(NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory.create(
        builder.module, contextProvider, memberProfileApiServiceProvider, applicationCoroutineScopeProvider, dispatchersProvider, globalNewsDataSourceProvider));
  }

  @Override
  public NewEventsCounterDataStore getNewEventsCounterDataStore() {
    // The first call runs the module factory, so any dependency lookup it makes, and any
    // null-check failure in the wrappers below, happens here rather than at build time.
    return (NewEventsCounterDataStore) dataStoreProvider.get();
  }

  public static final class Builder {
    private NewEventsCounterFeatureModule module;

    private NewEventsCounterFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Calling build twice on one Builder gives two components, each with its own store, and both
     * reuse the module created by the first call; checkBuilderRequirement throws
     * IllegalStateException if setDependencies was never called.
     */
    public NewEventsCounterFeatureComponent build() {
      // Builder has no setter for module, so this branch always supplies it on the first build.
      if (module == null) {
        this.module = new NewEventsCounterFeatureModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, NewEventsCounterFeatureDependencies.class);
      return new DaggerNewEventsCounterFeatureComponent(this);
    }

    public Builder setDependencies(NewEventsCounterFeatureDependencies dependencies) {
      // A null argument fails here with NullPointerException, so this path never stores null.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Each get asks the dependencies object again, with no caching, and turns a null answer into a
   * NullPointerException; the four wrappers after this one work the same way for their own getter.
   */
  private static class ContextDependency implements Provider<Context> {
    private final NewEventsCounterFeatureDependencies dependencies;

    ContextDependency(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderDependency implements Provider<DispatchersProvider> {
    private final NewEventsCounterFeatureDependencies dependencies;

    DispatchersProviderDependency(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberProfileApiServiceDependency implements Provider<MemberProfileApiServiceV2> {
    private final NewEventsCounterFeatureDependencies dependencies;

    MemberProfileApiServiceDependency(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiServiceV2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeDependency implements Provider<ApplicationCoroutineScope> {
    private final NewEventsCounterFeatureDependencies dependencies;

    ApplicationCoroutineScopeDependency(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceDependency implements Provider<GlobalNewsDataSource> {
    private final NewEventsCounterFeatureDependencies dependencies;

    GlobalNewsDataSourceDependency(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
