/*
 * Implements LpRestLoggingDataStore over an injected LpRestRequestsDao and adds no overrides of
 * its own.
 */
package belrevia.core.utils.database.restlogging

class LpRestLoggingDataStoreImpl (
    private val lpRestRequestsDao: LpRestRequestsDao
): LpRestLoggingDataStore
