/*
 * Groups a total count, an optional main photo and an optional list of photos, each Photo carrying
 * an id, an order and full and thumbnail URLs.
 */
package belrevia.core.utils.domain.models.profile

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PhotosData(
    val total: Int,
    val mainPhoto: Photo?,
    val photos: List<Photo>?
) : Serializable {

    @StabilityInferred(parameters = 0)
    data class Photo(
        val id: Int,
        val order: Int,
        val url: String,
        val thumbUrl: String
    ) : Serializable
}
