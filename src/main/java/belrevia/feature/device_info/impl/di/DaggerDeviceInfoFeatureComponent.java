/*
 * Builds the device info repository from five values held by a DeviceInfoFeatureDependencies
 * object: a context, the member profile and member API services, the server driven app config
 * source and an application coroutine scope. Builder.build refuses to continue until dependencies
 * are set. initialize then wraps each dependency getter in a provider, hands all five providers to
 * DeviceInfoRepositoryImpl_Factory and memoizes the result with DoubleCheck.
 * getDeviceInfoRepository therefore returns one repository per component, created on the first
 * request.
 */
package belrevia.feature.device_info.impl.di;

import android.content.Context;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.device_info.api.domain.DeviceInfoRepository;
import belrevia.feature.device_info.impl.data.DeviceInfoRepositoryImpl_Factory;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceInfoFeatureComponent extends DeviceInfoFeatureComponent {
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context contextProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService memberProfileApiServiceProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService memberApiServiceProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource serverDrivenAppConfigDataSourceProvider;
  /**
   * Despite its name, this field supplies the value of getCoroutineScope from the dependencies
   * object.
   */
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope scopeProvider;
  private DeviceInfoRepositoryImpl_Factory deviceInfoRepositoryImplProvider;
  /**
   * Raw provider around the DoubleCheck; getDeviceInfoRepository casts whatever it yields to
   * DeviceInfoRepository.
   */
  private Provider deviceInfoRepositoryProvider;
  private DaggerDeviceInfoFeatureComponent(Builder builder) {
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DeviceInfoRepository getDeviceInfoRepository() {
    // The first call creates the repository and later calls reuse it. Every caller of the same
    // component therefore shares its state.
    return (DeviceInfoRepository) deviceInfoRepositoryProvider.get();
  }

  private void initialize(final Builder builder) {
    // Each wrapper keeps only the dependencies reference and reads from it inside get. A null
    // value returned by the dependencies object is therefore reported when the repository is first
    // requested, not when the component is built.
    this.contextProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context(builder.dependencies);
    this.memberProfileApiServiceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService(builder.dependencies);
    this.memberApiServiceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService(builder.dependencies);
    this.serverDrivenAppConfigDataSourceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource(builder.dependencies);
    this.scopeProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope(builder.dependencies);
    // All five providers must be built above before this call, since create takes them directly as
    // arguments.
    this.deviceInfoRepositoryImplProvider = DeviceInfoRepositoryImpl_Factory.create(contextProvider, memberProfileApiServiceProvider, memberApiServiceProvider, serverDrivenAppConfigDataSourceProvider, scopeProvider);
    // Memoizes the factory under a lock. A failed build caches nothing, so the next
    // getDeviceInfoRepository call runs every dependency getter again.
    this.deviceInfoRepositoryProvider = DoubleCheck.provider(deviceInfoRepositoryImplProvider);
  }

  public static final class Builder {
    private DeviceInfoFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(DeviceInfoFeatureDependencies dependencies) {
      // A null argument fails here with NullPointerException rather than later inside a provider.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DeviceInfoFeatureComponent build() {
      // Throws IllegalStateException naming DeviceInfoFeatureDependencies if setDependencies was
      // never called.
      Preconditions.checkBuilderRequirement(dependencies, DeviceInfoFeatureDependencies.class);
      return new DaggerDeviceInfoFeatureComponent(this);
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context implements Provider<Context> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context(
        DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // A null context raises NullPointerException with this message at repository creation time.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService implements Provider<MemberProfileApiServiceV2> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService(
        DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      // Reads getMemberProfileApiService, whose return type is the V2 service interface, and
      // rejects a null result.
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService implements Provider<MemberApiService> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService(
        DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberApiService get() {
      // Same lazy, null-checked lookup, applied to the member API service.
      return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource implements Provider<ServerDrivenAppConfigDataSource> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource(
        DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ServerDrivenAppConfigDataSource get() {
      // Same lazy, null-checked lookup, applied to the server driven app config data source.
      return Preconditions.checkNotNull(dependencies.getServerDrivenAppConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the getter named getCoroutineScope, not a getter named after the class suffix.
   */
  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope implements Provider<ApplicationCoroutineScope> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope(
        DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      // A null scope raises NullPointerException here, before the repository constructor is
      // reached.
      return Preconditions.checkNotNull(dependencies.getCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
