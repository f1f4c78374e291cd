package belrevia.core.network.api.events_collector

/**
 * Provided for the analytics collector; no operation is called through it in this program.
 */
interface EventsCollectorApiService
