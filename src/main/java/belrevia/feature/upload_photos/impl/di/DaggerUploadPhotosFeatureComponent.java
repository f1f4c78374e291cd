/*
 * Wires the upload-photos component. A Builder takes the required UploadPhotosFeatureDependencies,
 * build checks they were set, and initialize links an adapter Provider that reads the API service
 * from those dependencies to a DoubleCheck-wrapped PhotosDataSourceImpl factory.
 * getPhotosDataSource then returns that one lazily created instance, cast to the PhotosDataSource
 * interface.
 */
package belrevia.feature.upload_photos.impl.di;

import belrevia.core.network.api.upload_photos.MemberPhotosApiService;
import belrevia.feature.upload_photos.api.domain.PhotosDataSource;
import belrevia.feature.upload_photos.impl.data.PhotosDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUploadPhotosFeatureComponent extends UploadPhotosFeatureComponent {
  private belrevia_feature_upload_photos_impl_di_UploadPhotosFeatureDependencies_memberPhotosApiService memberPhotosApiServiceProvider;

  /**
   * Declared as a raw Provider, so its value needs the cast in getPhotosDataSource.
   */
  private Provider photosDataSourceProvider;

  private DaggerUploadPhotosFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.memberPhotosApiServiceProvider = new belrevia_feature_upload_photos_impl_di_UploadPhotosFeatureDependencies_memberPhotosApiService(builder.dependencies);
    // DoubleCheck makes the data source one per component, created on the first
    // getPhotosDataSource call; the API service is read from the dependencies only at that moment.
    this.photosDataSourceProvider = DoubleCheck.provider(PhotosDataSourceImpl_Factory.create(memberPhotosApiServiceProvider));
  }

  @Override
  public PhotosDataSource getPhotosDataSource() {
    return (PhotosDataSource) photosDataSourceProvider.get();
  }

  public static final class Builder {
    private UploadPhotosFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(UploadPhotosFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public UploadPhotosFeatureComponent build() {
      // Throws if setDependencies was never called, so a component cannot exist without
      // dependencies.
      Preconditions.checkBuilderRequirement(dependencies, UploadPhotosFeatureDependencies.class);
      return new DaggerUploadPhotosFeatureComponent(this);
    }
  }

  private static class belrevia_feature_upload_photos_impl_di_UploadPhotosFeatureDependencies_memberPhotosApiService implements Provider<MemberPhotosApiService> {
    private final UploadPhotosFeatureDependencies dependencies;

    belrevia_feature_upload_photos_impl_di_UploadPhotosFeatureDependencies_memberPhotosApiService(
        UploadPhotosFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberPhotosApiService get() {
      // A null service from the dependencies fails here with a NullPointerException instead of
      // reaching the data source.
      return Preconditions.checkNotNull(dependencies.getMemberPhotosApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
