package com.bratevan.net.repositories.main.settings

import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable

/**
 * The categories of the settings screen.
 */
interface SettingsRepository {
    fun getSettings(): Observable<EntityWrapper<List<Any>>>
}
