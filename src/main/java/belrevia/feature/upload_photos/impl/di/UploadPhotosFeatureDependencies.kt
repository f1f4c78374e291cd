/*
 * Declares what the feature needs from outside: the member photos network service, which the
 * component receives.
 */
package belrevia.feature.upload_photos.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.upload_photos.MemberPhotosApiService

interface UploadPhotosFeatureDependencies : BaseDependencies {

    val memberPhotosApiService: MemberPhotosApiService
}
