package belrevia.core.utils.database.unsetmessages

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The text typed in a chat and not sent yet, one per user.
 */
interface UnsetMessagesDataStore {
    fun getUnsetMessageTextByUserId(userId: Int): Maybe<String>
    fun saveUnsetMessageText(userId: Int, messageText: String): Completable
}
