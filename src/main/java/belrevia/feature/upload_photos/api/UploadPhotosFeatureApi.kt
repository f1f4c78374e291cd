/*
 * Exposes the photos data source to other modules through the feature's public API.
 */
package belrevia.feature.upload_photos.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.upload_photos.api.domain.PhotosDataSource

interface UploadPhotosFeatureApi: BaseAPI {
    val photosDataSource: PhotosDataSource
}
