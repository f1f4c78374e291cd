package belrevia.core.utils.database.restlogging

/**
 * The long-poll client's handle on its request log.
 */
interface LpRestLoggingDataStore
