/*
 * Maps a messages response to PortionMessages through the repository's portionMessagesMapper. Any
 * entries the mapper reports are sent to remoteDebug, tagged with the owner's profile id and the
 * request offset. The mapper returns a pair: first holds the result, second an optional list of
 * log entries.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.entities.main.chat.PortionMessages
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork

internal class PortionMessagesMapping(
    private val repository: ChatRepositoryImpl,
    private val network: GetMessagesResultNetwork,
    private val requestOffset: Int
) : (GetMessagesResultNetwork) -> PortionMessages? {
    override fun invoke(it: GetMessagesResultNetwork): PortionMessages? {
        val mappingResultToLog =
            repository.portionMessagesMapper.mapPortion(network)
        // Logs only when the second element is non-null and non-empty; a null list and an empty
        // list both skip logging.
        if (mappingResultToLog.second?.isNotEmpty() == true) {
            repository.remoteDebug.log(
                "ver.1.80.16)_ownerId(${repository.myProfile.myProfile.id})|getPortionMessages($requestOffset)|${
                    mappingResultToLog.second?.joinToString(
                        "|"
                    )
                }",
                "ChatRepositoryImpl"
            )
        }
        // The mapped portion is returned whether or not anything was logged, and it may be null.
        return mappingResultToLog.first
    }
}
