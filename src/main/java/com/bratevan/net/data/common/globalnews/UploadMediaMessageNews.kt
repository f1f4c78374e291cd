package com.bratevan.net.data.common.globalnews

import com.bratevan.net.models.entities.main.chat.Message
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Progress of a photo or voice message uploading to userId. messageDate is the local key of the
 * message; progress is a percentage, 100 once the server has stored it.
 */
data class UploadMediaMessageNews(
    val userId: Int,
    val messageDate: Long,
    val progress: Int,
    val message: Message
) : GlobalNewsDataSource.GlobalNews
