package belrevia.core.network.api

/**
 * A service bound to the shared client and converters; no operation is called through it in this
 * program.
 */
interface HttpClient
