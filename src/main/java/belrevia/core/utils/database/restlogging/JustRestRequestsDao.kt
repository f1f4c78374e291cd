package belrevia.core.utils.database.restlogging

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface JustRestRequestsDao {

    @Insert
    fun insert(note: JustRestRequests): Long

    @Query("DELETE FROM just_rest_request")
    fun deleteAll(): Completable

    /**
     * The 50 newest rows, newest first.
     */
    @Query("SELECT id, mainTitle, serviceTitle, taskTitle, requestBody, responseHeader, responseBody FROM just_rest_request ORDER BY id DESC LIMIT 50")
    fun getAll(): LiveData<List<JustRestRequests>>

    /**
     * Fails with EmptyResultSetException when the row is missing or has no body.
     */
    @Query("SELECT responseBody FROM just_rest_request WHERE id = :id")
    fun getResponseBodyById(id: Long): Single<String>
}
