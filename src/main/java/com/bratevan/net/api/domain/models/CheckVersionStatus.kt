/*
 * Models a version-check outcome: acceptable, update required, or recommended update carrying an
 * interval.
 */
package com.bratevan.net.api.domain.models

sealed class CheckVersionStatus {
    data object Acceptable : CheckVersionStatus()
    data object NeedUpdate : CheckVersionStatus()
    data class RecommendedUpdate(val interval: Long) : CheckVersionStatus()
}
