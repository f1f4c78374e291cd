/*
 * Exposes the two REST log tables by passing each load, observe and clear call straight to the
 * matching DAO with no extra logic. just_rest_request goes through one DAO and lp_rest_request
 * through the other.
 */
package belrevia.core.utils.database.restlogging

class RestLoggingDataStoreImpl(
    private val justRestRequestsDao: JustRestRequestsDao,
    private val lpRestRequestsDao: LpRestRequestsDao
) : RestLoggingDataStore {

    override fun loadJustRestRequest(id: Long) = justRestRequestsDao.getResponseBodyById(id)

    override fun observeJustRestRequests() = justRestRequestsDao.getAll()

    override fun loadLpRestRequest(id: Long) = lpRestRequestsDao.getResponseBody(id)

    override fun observeLpRestRequests() = lpRestRequestsDao.getRecentRequests()

    override fun clearLpRestRequests() = lpRestRequestsDao.deleteAll()

    override fun clearJustRestRequests() = justRestRequestsDao.deleteAll()
}
