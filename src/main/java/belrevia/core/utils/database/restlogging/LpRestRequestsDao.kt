/*
 * Room access to the long-poll request log: one body by id, clearing everything at once, or
 * watching the newest rows.
 */
package belrevia.core.utils.database.restlogging

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface LpRestRequestsDao {

    /**
     * Fails with EmptyResultSetException when the row is missing or has no body.
     */
    @Query("SELECT responseBody FROM lp_rest_request WHERE id = :id")
    fun getResponseBody(id: Long): Single<String>

    @Query("DELETE FROM lp_rest_request")
    fun deleteAll(): Completable

    /**
     * Returns the 50 newest rows first, and the LiveData emits again when the table changes.
     */
    @Query("SELECT id, mainTitle, requestBody, responseHeader, responseBody FROM lp_rest_request ORDER BY id DESC LIMIT 50")
    fun getRecentRequests(): LiveData<List<LpRestRequests>>
}
