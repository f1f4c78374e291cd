/*
 * Builds PhotosDataSourceImpl objects from a Provider of the member photos API service; get
 * delegates to newInstance, which resolves the service once per call and passes it to the
 * constructor, so every get yields a new instance.
 */
package belrevia.feature.upload_photos.impl.data;

import belrevia.core.network.api.upload_photos.MemberPhotosApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotosDataSourceImpl_Factory implements Factory<PhotosDataSourceImpl> {
  private final Provider<MemberPhotosApiService> memberPhotosApiServiceProvider;

  public PhotosDataSourceImpl_Factory(
      Provider<MemberPhotosApiService> memberPhotosApiServiceProvider) {
    this.memberPhotosApiServiceProvider = memberPhotosApiServiceProvider;
  }

  @Override
  public PhotosDataSourceImpl get() {
    return newInstance(memberPhotosApiServiceProvider);
  }

  public static PhotosDataSourceImpl_Factory create(
      Provider<MemberPhotosApiService> memberPhotosApiServiceProvider) {
    return new PhotosDataSourceImpl_Factory(memberPhotosApiServiceProvider);
  }

  public static PhotosDataSourceImpl newInstance(
      Provider<MemberPhotosApiService> memberPhotosApiServiceProvider) {
    // No caching happens in this factory; the upload-photos component wraps it in DoubleCheck to
    // keep a single instance.
    return new PhotosDataSourceImpl(memberPhotosApiServiceProvider.get());
  }
}
