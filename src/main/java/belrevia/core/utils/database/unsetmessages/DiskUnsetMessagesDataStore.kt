/*
 * Keeps unsent chat text in Room through the DAO. Saving builds a row from the user id and the
 * text, which replaces that user's earlier draft.
 */
package belrevia.core.utils.database.unsetmessages

import io.reactivex.Completable
import io.reactivex.Maybe

class DiskUnsetMessagesDataStore(
    private val chatUnsetMessagesDao: ChatUnsetMessagesDao
) : UnsetMessagesDataStore {

    override fun getUnsetMessageTextByUserId(userId: Int): Maybe<String> =
        chatUnsetMessagesDao.getMessage(userId)

    override fun saveUnsetMessageText(userId: Int, messageText: String): Completable =
        chatUnsetMessagesDao.insertMessage(ChatUnsetMessages(userId, messageText))
}
