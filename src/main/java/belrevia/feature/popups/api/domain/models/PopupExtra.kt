/*
 * Holds the optional content a popup can show: an offer end value, reviews, price options, a
 * video, a counter and a required title. A null field means that part is absent.
 */
package belrevia.feature.popups.api.domain.models

import java.io.Serializable

class PopupExtra(
    val offerEndDate: Long?,
    val flyFaces: List<*>?,
    val reviews: List<Review>?,
    val prices: List<ProductInfo>?,
    val videoData: VideoData?,
    val counterData: CounterData?,
    val title: String,
    private val isTrial: Boolean
) : Serializable {

    class VideoData(
        private val videoId: Int,
        val videoUrl: String,
        val isWithSound: Boolean,
        val isLoop: Boolean
    )

    class CounterData(
        val count: Int
    )

    class Review(
        val rating: Float,
        val reviewMessage: String,
        val avatarUrl: String,
        val name: String
    )

}
