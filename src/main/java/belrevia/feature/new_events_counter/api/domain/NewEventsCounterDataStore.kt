/*
 * Declares a store of new-event counts. It offers snapshot values as Int properties, a Flow of
 * Counters for observers, a server reload, and methods that set or update single kinds of counts.
 */
package belrevia.feature.new_events_counter.api.domain

import belrevia.feature.new_events_counter.api.domain.models.Counters
import kotlinx.coroutines.flow.Flow

interface NewEventsCounterDataStore {
    val newEventsTotal: Int

    val newMessages: Int

    val newGifts: Int

    val newLikes: Int

    val newLikesMatch: Int

    fun observeCounters(): Flow<Counters>

    /**
     * Reloads the counters from the server; the new values reach observeCounters.
     */
    fun update()

    fun updateMessages(numberOfNewMessages: Int)

    fun setNewLikes(newLikes: Int)

    fun setNewLikesMatch(newLikesMatch: Int)

    fun updateVisits(numberOfNewVisits: Int)

    fun updateGifts(numberOfNewGifts: Int)

    /**
     * One call carries the single likes, the like matches and the total together.
     */
    fun updateLikes(
        numberOfNewSingleLikes: Int,
        numberOfNewLikesMatch: Int,
        numberOfLikesTotal: Int
    )

    fun resetCounters()
}
