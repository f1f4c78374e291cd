/*
 * Three singleton unit choices; being sealed, a when over them needs no else.
 */
package com.bratevan.net.models.entities.user

sealed class MeasuringUnits {
    object Metric: MeasuringUnits()
    object British: MeasuringUnits()
    object Mixed: MeasuringUnits()
}
