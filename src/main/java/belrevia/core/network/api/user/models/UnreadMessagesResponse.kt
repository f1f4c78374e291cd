/*
 * Moshi model holding unread_messages as a nullable count beside the NetworkBase fields.
 */
package belrevia.core.network.api.user.models

import belrevia.core.network.api.common.NetworkBase
import com.squareup.moshi.Json

class UnreadMessagesResponse(
    @Json(name = "unread_messages") val unreadMessages: Int? = null
) : NetworkBase()
