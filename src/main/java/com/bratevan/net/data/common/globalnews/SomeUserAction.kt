/*
 * A global news event holding one user id. Being a data class, two events are equal when their ids
 * match.
 */
package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class SomeUserAction(val userId: Int): GlobalNewsDataSource.GlobalNews
