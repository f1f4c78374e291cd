/*
 * Narrows a news flow to items whose runtime class is listed in the given types.
 */
package com.bratevan.net.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlin.reflect.KClass

/**
 * The match is by exact class, so subclasses of a listed type are dropped, and an empty list lets
 * nothing through.
 */
internal fun Flow<GlobalNewsDataSource.GlobalNews>.filterByTypes(
    types: List<KClass<out GlobalNewsDataSource.GlobalNews>>
): Flow<GlobalNewsDataSource.GlobalNews> = filter { it.javaClass.kotlin in types }
