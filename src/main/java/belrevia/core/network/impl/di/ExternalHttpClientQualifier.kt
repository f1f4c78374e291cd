package belrevia.core.network.impl.di

import javax.inject.Qualifier

/**
 * Marks the HttpClient meant for calls outside the backend.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExternalHttpClientQualifier
