/*
 * Builds the edit-property store from an EditPropertyDependencies object and an
 * EditPropertyModule, both held by Builder. Four forwarding providers read the profile data
 * source, news data source, routing and dispatchers from the dependencies on each request and
 * reject null. initialize hands them, with the module, to the store factory. The store is created
 * on the first getEditPropertyStore call and the same instance is returned afterwards by this
 * component.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerEditPropertyComponent extends EditPropertyComponent {
  private MyProfileDataSourceProvider myProfileDataSource;

  private GlobalNewsDataSourceProvider globalNewsDataSource;

  private GlobalRoutingProvider globalRouting;

  private DispatchersProviderProvider dispatchersProvider;

  // Typed provider, unlike the raw ones in the profile component, so getEditPropertyStore needs no
  // cast; DoubleCheck keeps the first store it builds.
  private Provider<EditPropertyStore> editPropertyStoreProvider;

  private DaggerEditPropertyComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.myProfileDataSource = new MyProfileDataSourceProvider(builder.dependencies);
    this.globalNewsDataSource = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.globalRouting = new GlobalRoutingProvider(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.dependencies);
    // The module is read from the builder here, so build must create it before the constructor
    // runs; the four providers must likewise be assigned above this line.
    this.editPropertyStoreProvider = DoubleCheck.provider(EditPropertyModule_ProvideEditPropertyStoreFactory.create(builder.module, myProfileDataSource, globalNewsDataSource, globalRouting, dispatchersProvider));

  }

  @Override
  public EditPropertyStore getEditPropertyStore() {
    return editPropertyStoreProvider.get();
  }

  public static final class Builder {
    /**
     * Has no setter, so build always supplies it; a second build on the same builder reuses the
     * module created by the first.
     */
    private EditPropertyModule module;

    private EditPropertyDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(EditPropertyDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Fills in a default module, then throws IllegalStateException if setDependencies was never
     * called; each successful call returns a new component with its own cached store.
     */
    public EditPropertyComponent build() {
      if (module == null) {
        this.module = new EditPropertyModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, EditPropertyDependencies.class);
      return new DaggerEditPropertyComponent(this);
    }
  }

  // Each provider below calls one dependencies getter per get and throws NullPointerException if
  // it returns null; they are reached only when the store is first built.
  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final EditPropertyDependencies dependencies;

    MyProfileDataSourceProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final EditPropertyDependencies dependencies;

    GlobalNewsDataSourceProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalRoutingProvider implements Provider<GlobalRouting> {
    private final EditPropertyDependencies dependencies;

    GlobalRoutingProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalRouting get() {
      return Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final EditPropertyDependencies dependencies;

    DispatchersProviderProvider(EditPropertyDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
